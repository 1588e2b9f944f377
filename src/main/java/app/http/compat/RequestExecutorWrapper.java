package app.http.compat;

@SuppressWarnings("deprecation")
@Deprecated
public class RequestExecutorWrapper extends v7.f_2 {


	public RequestExecutorWrapper(t7.b_2 taggedLogger) {
		super(taggedLogger);
	}
	/**
	 * Public entry point that passes all arguments unchanged to the inherited a method.
	 */
	public boolean execute(a7.n_2 request, a7.s_2 response, c7.c_2 conn, b7.h_2 route, g8.e_2 context) {
		return a(request, response, conn, route, context);
	}
}

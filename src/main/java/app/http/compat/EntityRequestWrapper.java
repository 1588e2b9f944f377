package app.http.compat;

import a7.b0_2;
import a7.e_2;
import a7.k_2;
import a7.l_2;
import s7.f_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@SuppressWarnings("deprecation")
@Deprecated
public class EntityRequestWrapper extends RequestWrapper implements l_2 {
	private k_2 entity;
	// Set once the wrapped entity has been written, consumed or read.
	private boolean sent;

	public EntityRequestWrapper(final l_2 request) throws b0_2 {
		super(request);
		setEntity(request.c());
	}

	@Override
	public boolean isRepeatable() {
		// Repeatable while there is no entity, the entity itself is repeatable, or nothing has yet
		// been written, consumed or read from it.
		return this.entity == null || this.entity.k() || !this.sent;
	}

	@Override
	public k_2 c() {
		return this.entity;
	}

	@Override
	public boolean f() {
		e_2 expect = t("Expect");
		return expect != null && "100-continue".equalsIgnoreCase(expect.getValue());
	}

	public void setEntity(final k_2 entity) {
		// Wrapping lets every later write, consume or read mark the request as sent; a new entity
		// resets that flag.
		this.entity = entity != null ? new TrackingEntity(entity) : null;
		this.sent = false;
	}

	/**
	 * Each override sets the outer sent flag before delegating, so the flag is set even if the
	 * delegate throws.
	 */
	class TrackingEntity extends f_2 {
		/**
		 * Tracking entity constructor
		 *
		 * @param wrapped
		 *            entity
		 */
		TrackingEntity(final k_2 wrapped) {
			super(wrapped);
		}

		@Override
		public void c(final OutputStream out) throws IOException {
			EntityRequestWrapper.this.sent = true;
			super.c(out);
		}

		@Override
		public void m() throws IOException {
			EntityRequestWrapper.this.sent = true;
			super.m();
		}

		@Override
		public InputStream n() throws IOException {
			EntityRequestWrapper.this.sent = true;
			return super.n();
		}
	}
}

package app.http.reason;

import a7.d0_2;
import a7.f0_2;
import a7.s_2;
import a7.t_2;

import d8.h_2;

import g8.e_2;

import h8.a_2;

import java.util.Locale;

import app.http.reason.d_2;

public class BasicResponseFactory implements t_2 {

    /**
     * Shared instance that uses the catalog chosen by the no-argument constructor.
     */
    public static final BasicResponseFactory DEFAULT = new BasicResponseFactory();

    protected final d0_2 catalog;

    public BasicResponseFactory(final d0_2 catalog) {
        super();
        this.catalog = a_2.h(catalog, "Reason phrase catalog");
    }

    public BasicResponseFactory() {
        this(d_2.a);
    }

    @Override
    public s_2 a(
            final f0_2 statusline, final e_2 context) {
        a_2.h(statusline, "Status line");
        return new h_2(statusline, catalog,
                selectLocale(context));
    }

    /**
     * Ignores the context and always returns the JVM default locale. Subclasses may override this.
     */
    protected Locale selectLocale(final e_2 context) {
        return Locale.getDefault();
    }

}

/*
 * Creates HTTP response objects from a parsed status line and gives each response a reason-phrase
 * catalog and a locale. The catalog is fixed at construction and is English by default, while
 * selectLocale supplies the locale on each call.
 */
package app.http.reason;

import cz.msebera.android.httpclient.ReasonPhraseCatalog;
import cz.msebera.android.httpclient.StatusLine;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpResponseFactory;

import cz.msebera.android.httpclient.message.BasicHttpResponse;

import cz.msebera.android.httpclient.protocol.HttpContext;

import cz.msebera.android.httpclient.util.Args;

import java.util.Locale;

import cz.msebera.android.httpclient.impl.EnglishReasonPhraseCatalog;

public class BasicResponseFactory implements HttpResponseFactory {

    public static final BasicResponseFactory DEFAULT = new BasicResponseFactory();

    protected final ReasonPhraseCatalog catalog;

    public BasicResponseFactory(final ReasonPhraseCatalog catalog) {
        super();
        // Args.notNull throws IllegalArgumentException on null, so catalog is never null after
        // construction.
        this.catalog = Args.notNull(catalog, "Reason phrase catalog");
    }

    public BasicResponseFactory() {
        this(EnglishReasonPhraseCatalog.INSTANCE);
    }

    @Override
    public HttpResponse newHttpResponse(
            final StatusLine statusline, final HttpContext context) {
        Args.notNull(statusline, "Status line");
        return new BasicHttpResponse(statusline, catalog,
                selectLocale(context));
    }

    /**
     * Ignores the context and returns the JVM default locale; a subclass can override this to
     * choose a locale per request.
     */
    protected Locale selectLocale(final HttpContext context) {
        return Locale.getDefault();
    }

}

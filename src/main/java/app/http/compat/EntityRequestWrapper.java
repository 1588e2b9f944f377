/*
 * Wrapper for requests that carry a body. It wraps the body in TrackingEntity so that writing,
 * consuming or reading the body marks the request as sent. isRepeatable uses that flag: a request
 * can be retried if it has no body, a repeatable body, or a body not yet touched. setEntity wraps
 * a new body and clears the flag. expectContinue checks only the first Expect header, ignoring
 * case.
 */
package app.http.compat;

import cz.msebera.android.httpclient.ProtocolException;
import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpEntityEnclosingRequest;
import cz.msebera.android.httpclient.entity.HttpEntityWrapper;
import cz.msebera.android.httpclient.impl.client.RequestWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@SuppressWarnings("deprecation")
@Deprecated
public class EntityRequestWrapper extends RequestWrapper implements HttpEntityEnclosingRequest {
	private HttpEntity entity;
	// Set once the wrapped entity has been written, consumed or read.
	private boolean sent;

	public EntityRequestWrapper(final HttpEntityEnclosingRequest request) throws ProtocolException {
		super(request);
		setEntity(request.getEntity());
	}

	@Override
	public boolean isRepeatable() {
		// For example, a one-shot streaming body gives true before writeTo and false after it.
		return this.entity == null || this.entity.isRepeatable() || !this.sent;
	}

	@Override
	public HttpEntity getEntity() {
		return this.entity;
	}

	@Override
	public boolean expectContinue() {
		Header expect = getFirstHeader("Expect");
		return expect != null && "100-continue".equalsIgnoreCase(expect.getValue());
	}

	public void setEntity(final HttpEntity entity) {
		// Wrapping even a repeatable body is harmless, because isRepeatable checks the body's own
		// repeatability before the flag.
		this.entity = entity != null ? new TrackingEntity(entity) : null;
		this.sent = false;
	}

	class TrackingEntity extends HttpEntityWrapper {
		/**
		 * Tracking entity constructor
		 *
		 * @param wrapped
		 *            entity
		 */
		TrackingEntity(final HttpEntity wrapped) {
			super(wrapped);
		}

		@Override
		public void writeTo(final OutputStream out) throws IOException {
			EntityRequestWrapper.this.sent = true;
			super.writeTo(out);
		}

		@Override
		public void consumeContent() throws IOException {
			EntityRequestWrapper.this.sent = true;
			super.consumeContent();
		}

		@Override
		public InputStream getContent() throws IOException {
			EntityRequestWrapper.this.sent = true;
			return super.getContent();
		}
	}
}

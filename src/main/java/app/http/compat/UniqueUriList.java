/*
 * List of URIs that keeps their order in uriList and mirrors them in uriSet, so contains and
 * hasUri are hash lookups instead of scans. The list may hold duplicates. After remove or set, the
 * set is refilled from the list whenever their sizes differ, so a URI still present elsewhere in
 * the list stays findable.
 */
package app.http.compat;

import java.net.URI;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// Ordered list of URIs backed by a set for fast membership checks.
public class UniqueUriList extends AbstractList<Object> {

	private final Set<URI> uriSet = new HashSet<>();
	private final List<URI> uriList = new ArrayList<>();

	@Override
	public void add(int index, Object element) {
		// The cast happens before either add, so a non-URI element throws ClassCastException and
		// nothing is stored.
		uriList.add(index, (URI) element);
		uriSet.add((URI) element);
	}

	@Override
	public boolean contains(Object element) {
		return uriSet.contains(element);
	}

	public void addUri(URI u) {
		uriSet.add(u);
		uriList.add(u);
	}
	public boolean hasUri(URI u) {
		return uriSet.contains(u);
	}

	@Override
	public URI get(int location) {
		return uriList.get(location);
	}

	@Override
	public URI remove(int location) {
		URI rem = uriList.remove(location);
		uriSet.remove(rem);
		// For example, removing index 0 from [a, a] leaves [a] but an empty set. The size mismatch
		// triggers the refill, and a is found again.
		if (uriList.size() != uriSet.size()) {
			uriSet.addAll(uriList);
		}
		return rem;
	}

	@Override
	public Object set(int location, Object object) {
		URI prev = uriList.set(location,(URI) object);
		uriSet.remove(prev);
		uriSet.add((URI) object);
		if (uriList.size() != uriSet.size()) {
			uriSet.addAll(uriList);
		}
		return prev;
	}

	@Override
	public int size() {
		return uriList.size();
	}
}

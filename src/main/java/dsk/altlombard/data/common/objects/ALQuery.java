package dsk.altlombard.data.common.objects;

import javax.persistence.Query;

/**
 * Wraps a Query made by ALEntityManager.
 */
public class ALQuery {
	private Query query = null;

	public ALQuery(Query query) {
		this.query = query;
	}

	/**
	 * Returns the wrapped Query itself, so anything set on it is seen through this ALQuery too.
	 */
	public Query getQuery() {
		return (query);
	}
}

/*
 * Serializable name-and-version descriptor of a report blank, fixed at construction, whose equals
 * and hashCode depend only on those two strings, so two descriptors with equal name and version
 * match as map keys or set elements.
 */
package dsk.altlombard.module.report.common.blank.objects;

import java.io.Serializable;

/**
 * Описание бланка отчёта: equality and hashing use name and version.
 */
public class ReportBlankInfo implements Serializable {

	private static final long serialVersionUID = -1786311380407052633L;

	private String name;
	private String version;

	public ReportBlankInfo(final String name, final String version) {
		this.name = name;
		this.version = version;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ReportBlankInfo)) return false;

		ReportBlankInfo that = (ReportBlankInfo) o;
		// Name is compared before version and neither is null-checked, so both must be non-null or
		// equals throws NullPointerException.
		if (!name.equals(that.name)) {
			return false;
		}
		return version.equals(that.version);
	}

	@Override
	public int hashCode() {
		// Combines the two string hashes as 31 * name.hashCode() + version.hashCode(), using the
		// same fields equals compares.
		int result = name.hashCode();
		result = 31 * result + version.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "ReportBlankInfo{" +
				"name='" + name + '\'' +
				", version='" + version + '\'' +
				'}';
	}
}

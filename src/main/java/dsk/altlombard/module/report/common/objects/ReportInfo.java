/*
 * Serializable description of a report: name, version, full name, description and TypeReport, all
 * settable except version. Identity rests on name and version alone, since equals, hashCode and
 * toString read only those two fields, so infos that differ only in full name, description or type
 * compare equal.
 */
package dsk.altlombard.module.report.common.objects;

import java.io.Serializable;

public class ReportInfo implements Serializable {

    private static final long serialVersionUID = -1195736663669648951L;

    private String version = "1.0.0";

    private String name;
    private String nameFull;
    private String description;
    private TypeReport typeReport;

    /**
     * Defaults are version "1.0.0", empty nameFull and description, and type REPORT.
     */
    public ReportInfo(final String name) {
        this.name = name;
        this.version = "1.0.0";
        this.nameFull = "";
        this.description = "";
        this.typeReport = TypeReport.REPORT;
    }

    /**
     * Uses the same defaults, but version is taken as passed.
     */
    public ReportInfo(final String name, final String version) {
        this.name = name;
        this.version = version;
        this.nameFull = "";
        this.description = "";
        this.typeReport = TypeReport.REPORT;
    }

    public ReportInfo(final String name, final String version, final String nameFull,
                      final String description, final TypeReport typeReport) {
        this.name = name;
        this.version = version;
        this.nameFull = nameFull;
        this.description = description;
        this.typeReport = typeReport;
    }

    public String getName() {
        return name;
    }

    /**
     * name feeds hashCode, so renaming an instance already used as a hash key changes its hash.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getNameFull() {
        return nameFull;
    }

    public void setNameFull(String nameFull) {
        this.nameFull = nameFull;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public TypeReport getTypeReport() {
        return typeReport;
    }

    public void setTypeReport(TypeReport typeReport) {
        this.typeReport = typeReport;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReportInfo)) return false;

        ReportInfo that = (ReportInfo) o;
        // Both name and version are dereferenced here and in hashCode, so each must be non-null.
        if (!name.equals(that.name)) {
            return false;
        }
        return version.equals(that.version);
    }

    @Override
    public int hashCode() {
        // Example: name "a" (hash 97) and version "b" (hash 98) give 31 * 97 + 98 = 3105.
        int result = name.hashCode();
        result = 31 * result + version.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ReportInfo{" +
                "name='" + name + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}

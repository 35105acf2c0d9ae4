/*
 * Serializable name-and-version descriptor of a report controller, set once in the constructor
 * with no setters; equality and hashing rest only on the two strings, so descriptors built from
 * the same name and version are interchangeable as keys.
 */
package dsk.altlombard.module.report.common.controller.objects;

import java.io.Serializable;

/**
 * Описание контроллера отчётов: equality and hashing use name and version.
 */
public class ReportControllerInfo implements Serializable {

    private static final long serialVersionUID = 6045418925130713724L;

    private String name;
    private String version;

    public ReportControllerInfo(final String name, final String version) {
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
        // Uses instanceof rather than a class comparison, so a subclass instance with the same
        // name and version also compares equal.
        if (this == o) return true;
        if (!(o instanceof ReportControllerInfo)) return false;

        ReportControllerInfo that = (ReportControllerInfo) o;
        if (!name.equals(that.name)) {
            return false;
        }
        return version.equals(that.version);
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here and in equals, so a null name or version throws
        // NullPointerException.
        int result = name.hashCode();
        result = 31 * result + version.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Gives a readable form such as ReportControllerInfo{name='a', version='1'}.
        return "ReportControllerInfo{" +
                "name='" + name + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}

/*
 * Supplies report blanks: it lists the ReportBlankInfo descriptors it holds, answers whether one
 * exists, and returns the ReportBlank for a descriptor, reporting lookup failures as DSKException.
 */
package dsk.altlombard.module.report.common.blank;

import dsk.altlombard.module.report.common.blank.objects.ReportBlank;
import dsk.altlombard.module.report.common.blank.objects.ReportBlankInfo;
import dsk.common.DSKException;

import java.util.Collection;

public interface ReportBlankModule {

	Collection<ReportBlankInfo> getReportBlankInfos();

	boolean existReportBlank(ReportBlankInfo rbi) throws DSKException;

	ReportBlank getReportBlank(ReportBlankInfo reportBlankInfo) throws DSKException;
}

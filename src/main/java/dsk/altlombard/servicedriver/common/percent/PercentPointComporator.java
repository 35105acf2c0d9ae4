/*
 * Sorts points by date ascending and breaks ties by putting the larger loan first.
 */
package dsk.altlombard.servicedriver.common.percent;

import java.util.Comparator;

public class PercentPointComporator implements Comparator<PercentPoint>
{
	@Override
	public int compare(PercentPoint p1, PercentPoint p2)
	{
		if (p1.getDate().isAfter(p2.getDate())) {
			return 1;
		}
		else
			if (p1.getDate().isEqual(p2.getDate())) {
				// Operands are reversed on purpose: on the same date, loan 100 sorts before loan
				// 50.
				return (p2.getLoan().compareTo(p1.getLoan()));
			}
			else {
				return -1;
			}
	}
}

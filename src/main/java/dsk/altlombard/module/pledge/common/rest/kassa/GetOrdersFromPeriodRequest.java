/*
 * Carries the unit group and period, the same two inputs that getOrdersFromPeriod takes; the
 * no-argument constructor leaves both null, and there are getters but no setters.
 */
package dsk.altlombard.module.pledge.common.rest.kassa;

import dsk.common.objects.PeriodLocalDate;
import dsk.repository.object.UnitGroup;

public class GetOrdersFromPeriodRequest {
  private UnitGroup unitGroup;
  private PeriodLocalDate period;

  public GetOrdersFromPeriodRequest(UnitGroup unitGroup, PeriodLocalDate period) {
    this.unitGroup = unitGroup;
    this.period = period;
  }

  public GetOrdersFromPeriodRequest() {
  }

  public UnitGroup getUnitGroup() {
    return unitGroup;
  }

  public PeriodLocalDate getPeriod() {
    return period;
  }
}

/*
 * Wraps a list of OrderDto items; the no-argument constructor leaves the list null.
 */
package dsk.altlombard.module.pledge.common.rest.kassa;

import dsk.altlombard.pledge.common.dto.OrderDto;

import java.util.List;

public class GetOrdersResponse {
  private List<OrderDto> orders;

  public GetOrdersResponse(List<OrderDto> orders) {
    this.orders = orders;
  }

  public GetOrdersResponse() {
  }

  public List<OrderDto> getOrders() {
    return orders;
  }
}

/*
 * Wraps a list of product name entries in one object. The constructor and setter keep the caller's
 * list itself, and the field is null until a list is given.
 */
package dsk.altlombard.directory.common.dto.product;

import java.util.List;

public class ProductNameDtos {
	private List<ProductNameDto> productNames;

	public void setProductNames(List<ProductNameDto> productNames) {
		this.productNames = productNames;
	}

	public List<ProductNameDto> getProductNames() {
		return productNames;
	}

	public ProductNameDtos() {}

	public ProductNameDtos(List<ProductNameDto> productNames) {
		super();
		this.productNames = productNames;
	}
}

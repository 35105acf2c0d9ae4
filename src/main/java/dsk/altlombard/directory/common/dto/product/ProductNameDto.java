/*
 * Describes a product name entry: a display name, type and subtype enums, a designation, a code,
 * and flags for whether the item has a stone and whether it is active. The setters and boolean
 * getters drop the f prefix of the fields, so the bean properties are withStone and active. A copy
 * constructor duplicates the entry, and toString yields only the name.
 */
package dsk.altlombard.directory.common.dto.product;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.SubTypeProduct;
import dsk.altlombard.directory.common.enums.TypeProduct;

import java.io.Serializable;

public class ProductNameDto extends BaseDto implements Serializable {
	private static final long serialVersionUID = 3050814215320273697L;
	private String guid;
	private String name;
	private TypeProduct typeProduct;
	private SubTypeProduct subTypeProduct;
	private String designation;
	private String code;
	private boolean fWithStone;
	private boolean fActive;

	public void setActive(boolean fActive) {
		this.fActive = fActive;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSubTypeProduct(SubTypeProduct subTypeProduct) {
		this.subTypeProduct = subTypeProduct;
	}

	public void setTypeProduct(TypeProduct typeProduct) {
		this.typeProduct = typeProduct;
	}

	public void setWithStone(boolean fWithStone) {
		this.fWithStone = fWithStone;
	}

	public String getName() {
		return name;
	}

	public TypeProduct getTypeProduct() {
		return typeProduct;
	}

	public SubTypeProduct getSubTypeProduct() {
		return subTypeProduct;
	}

	public String getDesignation() {
		return designation;
	}

	public String getCode() {
		return code;
	}

	public boolean isWithStone() {
		return fWithStone;
	}

	public boolean isActive() {
		return fActive;
	}

	public ProductNameDto() {
		super();
	}

	/**
	 * Copies each own field plus the version and both deletion flags inherited from the base. The
	 * string and enum references are shared, and both of those types are immutable.
	 */
	public ProductNameDto(ProductNameDto productNameDto) {
		this.guid = productNameDto.getGUID();
		this.name = productNameDto.getName();
		this.typeProduct = productNameDto.getTypeProduct();
		this.subTypeProduct = productNameDto.getSubTypeProduct();
		this.designation = productNameDto.getDesignation();
		this.code = productNameDto.getCode();
		this.fWithStone = productNameDto.isWithStone();
		this.fActive = productNameDto.isActive();
		this.setVersion(productNameDto.getVersion());
		this.setDelete(productNameDto.isDelete());
		this.setDeleted(productNameDto.isDeleted());
		this.setVersion(productNameDto.getVersion());
	}

	public String getGUID() {
		return guid;
	}

	public void setGUID(String guid) {
		this.guid = guid;
	}

	/**
	 * Returns null when no name is set, so string concatenation then shows "null".
	 */
	@Override
	public String toString() {
		return this.name;
	}
}

package dsk.repository.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Раздел
 */
@Entity
@Table(name = "\"Section\"")
public class Section implements Serializable {

	/**
	 * версия в которой была внесена в последний раз изменения
	 */
	private static final long serialVersionUID = -4467716342183650178L;

	/**
	 * Код раздела
	 */
	@Id
	@Column(name="\"Code\"", length = 20)
	private String code;

	/**
	 * Код родительского раздела
	 */
	@Column(name="\"ParentCode\"", length = 20)
	private String parentCode;

	/**
	 * Наименование
	 */
	@Column(name="\"Name\"", length = 200)
	private String name;

	/**
	 * Коды действий, разрешённых в разделе ("999" - все действия).
	 * Not a column: filled from the SA rows of a user or group, see SectionControl.
	 */
	@Transient
	private List<String> actions = new ArrayList<>();

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getActions() {
		return actions;
	}

	public void setActions(List<String> actions) {
		this.actions = actions;
	}
}

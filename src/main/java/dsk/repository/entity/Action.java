/*
 * JPA entity for an action, mapped to the quoted table "Action". The string code, up to 20
 * characters, is the primary key, and there is a name of up to 200 characters. The quoted
 * identifiers keep the mixed-case names exactly as written in the database.
 */
package dsk.repository.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Действие
 */
@Entity
@Table(name = "\"Action\"")
public class Action implements Serializable {

	/**
	 * версия в которой была внесена в последний раз изменения
	 */
	private static final long serialVersionUID = 2650385218932147723L;

	/**
	 * Код действия
	 */
	@Id
	@Column(name="\"Code\"", length = 20)
	private String code;

	/**
	 * Наименование
	 */
	@Column(name="\"Name\"", length = 200)
	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

/*
 * JPA entity for a user group in the quoted table "Group", keyed by a GUID string of up to 40
 * characters with a required name of up to 200. Quoting lets the reserved word Group serve as the
 * table name.
 */
package dsk.repository.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Группа пользователей
 */
@Entity
@Table(name = "\"Group\"")
public class Group implements Serializable {

	/**
	 * версия в которой была внесена в последний раз изменения
	 */
	private static final long serialVersionUID = -3029418693355519206L;

	/**
	 * Глобальный идентификатор.
	 */
	@Id
	@Column(name = "\"GUID\"", length = 40)
	private String guid = "";

	/**
	 * Наименование.
	 */
	@Column(name = "\"Name\"", length = 200, nullable = false)
	private String name = "";

	public String getGUID() {
		return guid;
	}

	/**
	 * guid and name start as empty strings, so a new entity holds non-null values before any
	 * setter runs.
	 */
	public void setGUID(String guid) {
		this.guid = guid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

package dsk.repository.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Вид программы
 */
@Entity
@Table(name = "\"ProgramType\"")
public class ProgramType implements Serializable {

	/**
	 * версия в которой была внесена в последний раз изменения
	 */
	private static final long serialVersionUID = 4108267383904311578L;

	/**
	 * Код вида программы (как в связях "ProgramType")
	 */
	@Id
	@Column(name = "\"Code\"")
	private Integer code;

	/**
	 * Наименование.
	 */
	@Column(name = "\"Name\"", length = 200)
	private String name;

	/**
	 * The Integer code is the assigned primary key. The quoted table and column names keep their
	 * mixed case, which unquoted names would lose.
	 */
	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

package dsk.altrepository.common.rest;

import dsk.altrepository.common.dto.UserDto;

import java.io.Serializable;
import java.util.List;

/**
 *
 * Пользователи
 *
 */
public class UserDtos implements Serializable {
	
	private static final long serialVersionUID = -2916960382115257258L;

	/**
	 * Пользователи
	 */
	private List<UserDto> users;
	
	/**
	 * Пользователи
	 * 
	 * @param users Пользователи
	 */
	public void setUsers(List<UserDto> users) {
		this.users = users;
	}

	/**
	 * Пользователи
	 * 
	 * @param users Пользователи
	 */
	public UserDtos(List<UserDto> users) {
		// The list is held by reference, not copied, so later changes by the caller show through
		// getUsers.
		this.users = users;
	}

	/**
	 * Пользователи
	 */
	public UserDtos() {
	}

	/**
	 * Получить пользователей
	 * 
	 * @return Пользователи
	 */
	public List<UserDto> getUsers() {
		return users;
	}

}

/*
 * Names cash operation types, each with a Russian label that getName() and toString() both return.
 * The first group covers loans, bank movements, transfers between pawnshops, accountable sums,
 * wages and the central cash desk. The second group, from PLEDGE_LOAN_REFUND on, corrects wrongly
 * issued or received amounts and records compensation for damage.
 */
package dsk.altlombard.directory.common.enums;

public enum TypeOperation {
	
	// основные
	PLEDGE_LOAN("выдача займа"),
	PLEDGE_REPAYMENT("возврат займа"),
	PLEDGE_PAYMENT("получение процентов"),
	
	BANK_RECEIVING("получение денег в банке"),
	BANK_CURRENT_ACCOUNT_WITHDRAW("пополнение оборотных средств с расчетного счета"),
	BANK_CURRENT_ACCOUNT_DEPOSIT("сдача денежных средств на расчетный счет"),
	
	LOMBARD_RECEIVING("получение денежных средств из другого ломбарда"),
	LOMBARD_TRANSFER("передача денежных средств в другой ломбард"),
	
	ACCOUNTABLE_ISSUANCE("выдача денежных средств в подотчет"),
	ACCOUNTABLE_REFUND("возврат неиспользованной подотчетной суммы"),
	
	WAGES_PAYMENT("выплата заработной платы"),
	WAGES_REFUND("возврат излишне уплаченной заработной платы"),
	
	CENTRAL_CASH_RECEIVING("получение денежных средств из центральной кассы"),
	CENTRAL_CASH_DEPOSIT_MONEY("сдача денежных средств в центральную кассу (деньги)"),
	CENTRAL_CASH_DEPOSIT_SERVICE_MEMO("сдача денежных средств в центральную кассу (по служебной записке)"),
	
	BANK_BUSINESS_CARD_RECEIVING("получение денежный средств по бизнес-карте"),
	
	// дополнительные (исправление ошибок)
	
	PLEDGE_LOAN_REFUND("оприходование ошибочно излишне выданной суммы"),
	PLEDGE_PAYMENT_CANCEL("списание ошибочно излишне полученной суммы процентов"),
	PLEDGE_REPAYMENT_CANCEL("списание ошибочно излишнего полученного займа"),
	
	COMPENSATION_WITHDRAWAL_REPAYMENT("возмещение ущерба по выемке (сумма залога)"),
	COMPENSATION_WITHDRAWAL_PAYMENT("возмещение ущерба по выемке (сумма процентов)");
	
	private String name;
	
	private TypeOperation(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
	/**
	 * Because toString() returns the label, string concatenation and logging show the Russian
	 * text; code that needs the identifier, such as PLEDGE_LOAN, must call name().
	 */
	@Override
	public String toString() {
		return name;
	}
}

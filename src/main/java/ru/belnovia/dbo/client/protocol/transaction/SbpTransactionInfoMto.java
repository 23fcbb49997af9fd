/*
 * Holds the details of one Sbp transaction as ten values. They are set together in the constructor
 * and exposed only through getters, with no setters, so an instance does not change after
 * construction.
 */
package ru.belnovia.dbo.client.protocol.transaction;

import com.welrotec.dbo.client.protocol.AmountMto;

public class SbpTransactionInfoMto 
{
	private String transactionId;
	private SbpTransactionTypeMto sbpType;
	private String clientAccount;
	private String bankName;
	private String counterpartyName;
	private String counterpartyPhone;
	private AmountMto commission;
	/**
	 * Status is a plain String, not a TransactionStatusMto, so no enum mapping is applied to it
	 * here.
	 */
	private String status;
	private String purpose;
	private String place;
	
	/**
	 * Parameters follow field order. Eight of the ten are Strings, so swapping two of them, for
	 * example bankName and counterpartyName, still compiles; callers must match positions by hand.
	 */
	public SbpTransactionInfoMto(String transactionId, SbpTransactionTypeMto sbpType, String clientAccount,
			String bankName, String counterpartyName, String counterpartyPhone, AmountMto commission, String status,
			String purpose, String place)
	{
		this.transactionId = transactionId;
		this.sbpType = sbpType;
		this.clientAccount = clientAccount;
		this.bankName = bankName;
		this.counterpartyName = counterpartyName;
		this.counterpartyPhone = counterpartyPhone;
		this.commission = commission;
		this.status = status;
		this.purpose = purpose;
		this.place = place;
	}

	public String getBankName()
	{
		return bankName;
	}

	public String getClientAccount()
	{
		return clientAccount;
	}

	public AmountMto getCommission()
	{
		return commission;
	}

	public String getCounterpartyName()
	{
		return counterpartyName;
	}

	public String getCounterpartyPhone()
	{
		return counterpartyPhone;
	}

	public String getPlace()
	{
		return place;
	}

	public String getPurpose()
	{
		return purpose;
	}

	public SbpTransactionTypeMto getSbpType()
	{
		return sbpType;
	}

	public String getStatus()
	{
		return status;
	}

	public String getTransactionId()
	{
		return transactionId;
	}
}

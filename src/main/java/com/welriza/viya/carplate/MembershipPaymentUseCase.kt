/*
 * Builds and checks the data for paying a membership contract: it validates the chosen payment
 * entry, the terms checkbox, comments and renewal feedback, turns a saved-card list into
 * selectable payment entries, and assembles amount, transaction, card-payment and cancellation
 * requests. Validators return a StatusMessage whose boolean and ResultStatus tell the caller which
 * check failed first, and the observe methods wrap them in a Single that emits once on
 * subscription. Request builders serialise their model to JSON with Gson and place it in
 * RequestDataReq, or pass it through AppUtils.decrypt into ChangeCategoryReq. updatePaymentState
 * writes to the ContractViewModel's live data and may flag the chosen SavedCard, which later
 * builders read.
 */
package com.welriza.viya.carplate

import com.google.gson.Gson
import com.welriza.viya.model.price.Price
import com.welriza.viya.model.price.CardDetails as SavedCardInfo
import com.welriza.viya.card.model.CardDetails
import com.welriza.viya.card.model.PaymentRequest
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.booking.entity.ContractLineItem
import com.welriza.viya.booking.entity.ContractResponse2
import com.welriza.viya.booking.entity.InstallmentUpdate
import com.welriza.viya.booking.entity.RenewalContractResponse
import com.welriza.viya.booking.entity.TransactionInfo
import com.welriza.viya.membership.viewmodel.ContractViewModel
import com.welriza.viya.payment.model.SavedCard
import com.welriza.viya.profile.data.model.request.ChangeCategoryReq
import com.welriza.viya.profile.data.model.request.MembershipChangeCategoryReq
import com.welriza.viya.profile.data.model.request.MembershipFeedback
import com.welriza.viya.profile.data.model.request.PaymentAmounts
import com.welriza.viya.profile.data.model.request.PaymentTransaction
import com.welriza.viya.profile.data.model.request.RequestDataReq
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R
import io.reactivex.Single
import io.reactivex.SingleEmitter

class MembershipPaymentUseCase : BaseUseCase {
	/**
	 * Shared Gson used by the change-category and cancel builders; the other builders create their
	 * own instance.
	 */
	private val gson = Gson()
	
	/**
	 * Checks run in a fixed order and the first failure wins: an unchecked terms box is reported
	 * before a missing payment entry, and the CVV is checked only for viewType 118 entries, so a
	 * new-card entry passes with no CVV. Every failure carries ResultStatus.ERROR_PAYMENT_MODE, so
	 * only the message text tells them apart.
	 */
	fun validatePaymentMode(paymentMode: SavedCard?, isChecked: Boolean): StatusMessage {
		return if (!isChecked) {
			val string = ViyaApp.getAppContext().getString(R.string.tc_text)
			val errorPaymentMode = ResultStatus.ERROR_PAYMENT_MODE
			StatusMessage(false, string, errorPaymentMode)
		} else if (paymentMode == null) {
			val string2 = ViyaApp.getAppContext().getString(R.string.please_select_payment_mode)
			val errorPaymentMode2 = ResultStatus.ERROR_PAYMENT_MODE
			StatusMessage(false, string2, errorPaymentMode2)
		} else if (paymentMode.viewType == 118) {
			if (!TextHelper.isNonEmpty(paymentMode.cvvNumber)) {
				val string3 = ViyaApp.getAppContext().getString(R.string.please_enter_cvv_number)
				val errorPaymentMode3 = ResultStatus.ERROR_PAYMENT_MODE
				StatusMessage(false, string3, errorPaymentMode3)
			} else if (!TextHelper.isThreeOrFourChars(paymentMode.cvvNumber)) {
				val string4 = ViyaApp.getAppContext().getString(R.string.enter_full_cvv)
				val errorPaymentMode4 = ResultStatus.ERROR_PAYMENT_MODE
				StatusMessage(false, string4, errorPaymentMode4)
			} else {
				val statusOk = ResultStatus.OK
				StatusMessage(true, "SUCCESS", statusOk)
			}
		} else {
			val statusOk2 = ResultStatus.OK
			StatusMessage(true, "SUCCESS", statusOk2)
		}
	}

	/**
	 * Null and the empty string both fail; a blank string such as " " passes because only the
	 * length is checked.
	 */
	private fun validateComments(putComments: String?): StatusMessage {
		return if (putComments == null || putComments.length == 0) {
			val string = ViyaApp.getAppContext().getString(R.string.empty_comments)
			val errorComment = ResultStatus.ERROR_COMMENT
			StatusMessage(false, string, errorComment)
		} else {
			val okResult = ResultStatus.OK
			StatusMessage(true, "SUCCESS", okResult)
		}
	}

	private fun validateFeedbackRenewal(
		selectReason: String?,
		selectedMembershipExp: Int?,
		selectedRecommendGuest: Int?,
		selectedFutureGuest: Int?,
		putComments: String?
	): StatusMessage {
		// The reason must pass TextHelper.isNonEmpty, while the other four fields only need to be
		// non-null, so an empty comment string passes here. A missing recommend or future-guest
		// answer and a missing experience rating or comment give the same message and status, so
		// callers cannot tell them apart.
		return if (selectReason == null || !TextHelper.isNonEmpty(selectReason)) {
			val string = ViyaApp.getAppContext().getString(R.string.empty_reason)
			val errorNoReason = ResultStatus.ERROR_NO_REASON
			StatusMessage(false, string, errorNoReason)
		} else if (selectedRecommendGuest == null || selectedFutureGuest == null) {
			val string2 = ViyaApp.getAppContext().getString(R.string.empty_feedback_check)
			val errorFeedbackRenewal = ResultStatus.ERROR_FEEDBACK_RENEWAL
			StatusMessage(false, string2, errorFeedbackRenewal)
		} else if (selectedMembershipExp == null || putComments == null) {
			val string3 = ViyaApp.getAppContext().getString(R.string.empty_feedback_check)
			val errorFeedbackRenewal2 = ResultStatus.ERROR_FEEDBACK_RENEWAL
			StatusMessage(false, string3, errorFeedbackRenewal2)
		} else {
			val statusOk = ResultStatus.OK
			StatusMessage(true, "SUCCESS", statusOk)
		}
	}

	// 118 marks a saved card entry, 119 the entry for paying with a new card
	fun buildPaymentModes(cardDetailsList: List<CardDetails>?): List<SavedCard> {
		// Returns the saved cards in input order, each named by its card type and keeping its
		// CardDetails, followed by one new-card entry; when TextHelper.hasItems reports no items
		// the result is only the new-card entry.
		val arrayList = ArrayList<SavedCard>()
		if (!TextHelper.hasItems(cardDetailsList)) {
			val savedCard = SavedCard()
			savedCard.paymentType = 119
			savedCard.viewType = 119
			savedCard.paymentName = ViyaApp.getAppContext().getString(R.string.cards)
			arrayList.add(savedCard)
		} else {
			var i = 0
			val size = cardDetailsList!!.size
			while (i < size) {
				val savedCard2 = SavedCard()
				savedCard2.paymentType = 118
				savedCard2.viewType = 118
				savedCard2.paymentName = cardDetailsList[i].getCardType()
				savedCard2.cardDetail = cardDetailsList[i]
				arrayList.add(savedCard2)
				i++
			}
			// The new-card entry always comes last, after every saved card.
			val savedCard3 = SavedCard()
			savedCard3.paymentType = 119
			savedCard3.viewType = 119
			savedCard3.paymentName = ViyaApp.getAppContext().getString(R.string.cards)
			arrayList.add(savedCard3)
		}
		return arrayList
	}

	/**
	 * Builds the amount payload. With a SAP contract, installment type "2" or "4" charges the
	 * total of the first entry of the matching installment list (0.0 if the list or that entry is
	 * null), and any other type charges renewTotalContractValue; paid amount and total price are
	 * set to the same value. Without a SAP contract but with an API contract both are 1.0; with
	 * neither, PaymentAmounts is serialised as freshly constructed.
	 */
	fun buildInstallmentRequest(
		sapcontract: ContractResponse2?,
		installmentType: String,
		apicontract: RenewalContractResponse?
	): RequestDataReq {
		val paymentAmounts = PaymentAmounts()
		val gson = Gson()
		if (sapcontract != null) {
			var sum: Double
			var sum2: Double
			if (TextHelper.isNonEmpty(installmentType) && installmentType.equals(
					"2",
					ignoreCase = true
				)
			) {
				sum = if (sapcontract.installments2List == null || sapcontract.installments2List
						.get(0) == null
				) 0.0 else sapcontract.installments2List
					.get(0).total
				paymentAmounts.setPaidAmount(sum)
				sum2 = if (sapcontract.installments2List == null || sapcontract.installments2List
						.get(0) == null
				) 0.0 else sapcontract.installments2List
					.get(0).total
				paymentAmounts.setTotalPrice(sum2)
			} else if (TextHelper.isNonEmpty(installmentType) && installmentType.equals(
					"4",
					ignoreCase = true
				)
			) {
				sum = if (sapcontract.installmentsList == null || sapcontract.installmentsList!!
						.get(0) == null
				) 0.0 else sapcontract.installmentsList!!
					.get(0).total
				paymentAmounts.setPaidAmount(sum)
				sum2 = if (sapcontract.installmentsList == null || sapcontract.installmentsList!!
						.get(0) == null
				) 0.0 else sapcontract.installmentsList!!
					.get(0).total
				paymentAmounts.setTotalPrice(sum2)
			} else {
				paymentAmounts.setPaidAmount(sapcontract.renewTotalContractValue)
				paymentAmounts.setTotalPrice(sapcontract.renewTotalContractValue)
			}
			// Currency and a millisecond timestamp are set only when one of the two contracts is
			// present.
			paymentAmounts.setCurrencyCode("AED")
			paymentAmounts.setTimeStamp(System.currentTimeMillis())
		} else if (apicontract != null) {
			paymentAmounts.setPaidAmount(1.0)
			paymentAmounts.setTotalPrice(1.0)
			paymentAmounts.setCurrencyCode("AED")
			paymentAmounts.setTimeStamp(System.currentTimeMillis())
		}
		val requestDataReq = RequestDataReq()
		requestDataReq.setRequestData(gson.toJson(paymentAmounts))
		return requestDataReq
	}

	/**
	 * Pairs the comments with the current time in milliseconds, serialises them to JSON and passes
	 * the string through AppUtils.decrypt before wrapping it in ChangeCategoryReq.
	 */
	fun buildChangeCategoryRequest(comments: String): ChangeCategoryReq {
		val requestData = MembershipChangeCategoryReq(
			comments,
			System.currentTimeMillis()
		)
		val dreq = AppUtils.decrypt(gson.toJson(requestData))
		val changeCategoryReq = ChangeCategoryReq(dreq)
		return changeCategoryReq
	}

	/**
	 * Maps the contract's installment label to the code the builders compare against: "2
	 * installments" gives "2", "4 installments" gives "4" (case ignored), any other label gives
	 * "1", and a null contract gives an empty string.
	 */
	fun getInstallmentType(contractResponse: RenewalContractResponse?): String? {
		return if (contractResponse != null) {
			if (contractResponse.installment.equals("2 installments", true)) "2" else if (contractResponse.installment.equals(
					"4 installments",
					true
				)
			) "4" else "1"
		} else ""
	}

	/**
	 * Assembles the transaction record sent after a card payment. A SAP contract contributes
	 * payment mode, card-saved flag, a copy of the matching installment schedule and the renewal
	 * fields; otherwise an API contract sets the renewal contract number and a new, unsaved card.
	 * The fields set after the branches apply in every case, so amount and card amount both end up
	 * as ratesum and installment is installmentValue parsed as a number, e.g. "4" gives 4.
	 */
	fun buildCardInstallmentRequest(
		txn: TransactionInfo?,
		contractResponse: ContractResponse2?,
		reference: String,
		installmentValue: String?,
		status: String,
		savedCard: SavedCard?,
		ratesum: Double,
		apicontract: RenewalContractResponse?
	): RequestDataReq {
		val requestDataReq = RequestDataReq()
		val paymentTransaction = PaymentTransaction()
		val gson = Gson()
		// Defaults to 0 when there is no SAP contract; the API-contract branch below may overwrite
		// it.
		paymentTransaction.setContractNo(contractResponse?.contractNo?.toLong() ?: 0L)
		if (contractResponse != null) {
			if (savedCard != null && savedCard.paymentType == 118 && savedCard.cardDetail != null) {
				paymentTransaction.setPaymentMode("SAVED_CARD")
			}
			// A null card counts as saved ("true"); otherwise the card's own checkbox decides.
			if (savedCard != null) {
				if (savedCard.isSaveCardChecked) {
					paymentTransaction.setCardSaved("true")
				} else {
					paymentTransaction.setCardSaved("false")
				}
			} else {
				paymentTransaction.setCardSaved("true")
			}
			// Each installment is copied field by field into an InstallmentUpdate, so only amount,
			// due date, payment mode, status, VAT and total are sent; the "2" schedule goes to the
			// 2-list field and the "4" schedule to the other list field.
			if (installmentValue.equals("2", ignoreCase = true)) {
				if (TextHelper.hasItems(contractResponse.installments2List!!)) {
					val arrayList = ArrayList<InstallmentUpdate>()
					for (installmentsList in contractResponse.installments2List!!) {
						val installmentUpdate = InstallmentUpdate()
						installmentUpdate.amount = installmentsList.amount
						installmentUpdate.dueDate = installmentsList.dueDate
						installmentUpdate.modeOfPayment = installmentsList.modeOfPayment
						installmentUpdate.status = installmentsList.status
						installmentUpdate.vat = installmentsList.vat
						installmentUpdate.total = installmentsList.total
						arrayList.add(installmentUpdate)
					}
					paymentTransaction.setGetInstallments2List(arrayList)
				}
			} else if (installmentValue.equals("4", ignoreCase = true) && TextHelper.hasItems(
					contractResponse.installmentsList!!
				)
			) {
				val arrayList2 = ArrayList<InstallmentUpdate>()
				for (installmentsList2 in contractResponse.installmentsList!!) {
					val installmentUpdate2 = InstallmentUpdate()
					installmentUpdate2.amount = installmentsList2.amount
					installmentUpdate2.dueDate = installmentsList2.dueDate
					installmentUpdate2.modeOfPayment = installmentsList2.modeOfPayment
					installmentUpdate2.status = installmentsList2.status
					installmentUpdate2.vat = installmentsList2.vat
					installmentUpdate2.total = installmentsList2.total
					arrayList2.add(installmentUpdate2)
				}
				paymentTransaction.setGetInstallmentsList(arrayList2)
			}
			paymentTransaction.setRenewEndDate(contractResponse.renewEndDate)
			paymentTransaction.setTotalContractValue(contractResponse.totalContractValue)
			paymentTransaction.setRenewcontractNo(contractResponse.renewContractNo)
			paymentTransaction.setRenewTotalContractValue(contractResponse.renewTotalContractValue)
			paymentTransaction.setRenewYear(contractResponse.renewYear)
		} else if (apicontract != null) {
			// Set again after the branches to the same ratesum.
			paymentTransaction.setAmount(ratesum)
			paymentTransaction.setContractNo(apicontract.renewcontractNo?.toLong() ?: 0L)
			paymentTransaction.setPaymentMode("NEW_CARD")
			paymentTransaction.setCardSaved("false")
		}
		paymentTransaction.setTxnId(txn?.transactionId)
		// The transaction oid falls back to 0 when there is no TransactionInfo.
		paymentTransaction.setTxnOid(if (txn != null) txn.txnOid else 0)
		paymentTransaction.setOrderReference(reference)
		paymentTransaction.setInstallment(installmentValue!!.toLong())
		paymentTransaction.setPaymentStatus(status)
		paymentTransaction.setCardAmount(ratesum)
		paymentTransaction.setAmount(ratesum)
		paymentTransaction.setOutlet(txn?.outletId)
		requestDataReq.setRequestData(gson.toJson(paymentTransaction))
		return requestDataReq
	}

	/**
	 * Collects the cancellation feedback, storing a null comment as an empty string and stamping
	 * the current time, then serialises it and passes it through AppUtils.decrypt into
	 * ChangeCategoryReq, as buildChangeCategoryRequest does.
	 */
	fun buildMembershipCancelRequest(
		reason: String,
		selectMembershipExp: Int,
		recommendGuest: Int,
		futureGuest: Int,
		selectComment: String?
	): ChangeCategoryReq {
		val membershipFeedback = MembershipFeedback()
		if (selectComment == null) {
			membershipFeedback.setComments("")
		} else {
			membershipFeedback.setComments(selectComment)
		}
		membershipFeedback.setFutureGuest(futureGuest)
		membershipFeedback.setMembershipExp(selectMembershipExp)
		membershipFeedback.setReason(reason)
		membershipFeedback.setRecommendGuest(recommendGuest)
		membershipFeedback.setTimeStamp(System.currentTimeMillis())
		val dreq = AppUtils.decrypt(gson.toJson(membershipFeedback))
		val changeCategoryReq = ChangeCategoryReq(dreq)
		return changeCategoryReq
	}

	/**
	 * Builds the card authorisation request. A saved card (paymentType 118 with CardDetails) is
	 * sent with its holder name, token, expiry, scheme, masked number and the entered CVV, with
	 * recaptureCsc set. Anything else is a new-card payment whose save flag is "YES" when the card
	 * is null, its checkbox is ticked or isSaveCardChecked is true; only a card with an unticked
	 * box and a false argument gives "NO".
	 */
	fun buildPaymentDetails(
		savedCard: SavedCard?,
		txn: TransactionInfo?,
		ratesum: Double,
		isSaveCardChecked: Boolean
	): PaymentRequest {
		var localId: Long? = null
		val paymentRequest = PaymentRequest()
		if (savedCard != null && savedCard.paymentType == 118 && savedCard.cardDetail != null) {
			val savedCardDetails = SavedCardInfo()
			val cardDetail = savedCard.cardDetail
			savedCardDetails.cardholderName = cardDetail?.getCardHolderName()
			savedCardDetails.cardToken = cardDetail?.getCardToken()
			savedCardDetails.expiry = cardDetail?.getExpiry()
			savedCardDetails.scheme = cardDetail?.getCardType()
			savedCardDetails.recaptureCsc = true
			savedCardDetails.maskedPan = cardDetail?.getCardNumber()
			savedCardDetails.cvv = savedCard.cvvNumber
			paymentRequest.setIsSavedCardSelected("YES")
			paymentRequest.setPaymentMode("SAVED_CARD")
			paymentRequest.setSavedCard(savedCardDetails)
		} else {
			if (savedCard != null) {
				if (savedCard.isSaveCardChecked) {
					paymentRequest.setIsSavedCardSelected("YES")
				} else {
					paymentRequest.setIsSavedCardSelected("NO")
				}
			} else {
				paymentRequest.setIsSavedCardSelected("YES")
			}
			// The argument can only turn the flag on, overriding a card that said "NO".
			if (isSaveCardChecked) {
				paymentRequest.setIsSavedCardSelected("YES")
			}
			paymentRequest.setPaymentMode("NEW_CARD")
		}
		paymentRequest.setOutlet(txn?.outletId)
		paymentRequest.setBusinessType(txn?.bussinessType)
		paymentRequest.setOrderId(txn?.transactionId)
		paymentRequest.setAction("AUTH")
		val price = Price()
		// The amount is the decimal string of ratesum, e.g. 150.0 gives "150.0", in the currency
		// from the aed string resource.
		price.setCurrencyCode(ViyaApp.getAppContext().resources.getString(R.string.aed))
		price.setValueFromAmount(ratesum.toString())
		paymentRequest.setModel(price)
		if (txn != null) {
			localId = txn.txnOid
		}
		paymentRequest.setTransactionOid(localId.toString())
		return paymentRequest
	}

	fun updatePaymentState(
		paymentMode: SavedCard?,
		memberShipPaymentViewModel: ContractViewModel
	) {
		// Does nothing for a null entry, and types other than 118 and 119 change nothing.
		if (paymentMode == null) {
			return
		}
		// Both known types post "T3" to the comment data and turn loading on; only a saved-card
		// entry is also marked as saved, which buildCardInstallmentRequest then reports as
		// cardSaved "true".
		if (paymentMode.paymentType == 118) {
			memberShipPaymentViewModel.getCommentData().setValue("T3")
			memberShipPaymentViewModel.getLoadingData().setValue(true)
			paymentMode.isSaveCardChecked = true
		} else if (paymentMode.paymentType == 119) {
			memberShipPaymentViewModel.getCommentData().setValue("T3")
			memberShipPaymentViewModel.getLoadingData().setValue(true)
		}
	}

	/**
	 * Returns true as soon as any line item's quantity parses to more than zero, e.g. quantities
	 * "0" then "2" stop at the second item; an empty list gives false.
	 */
	fun hasActiveContract(sapContractList: List<ContractLineItem>): Boolean {
		var isChecked = false
		for (item in sapContractList) {
			item.let {
				isChecked = com.welriza.viya.helpers.FormatUtils.parseInt(item.qty) > 0
				if (isChecked) {
					return isChecked
				}
			}
		}
		return isChecked
	}

	/**
	 * Validation runs when the Single is subscribed, not when this is called, and the Single
	 * always succeeds: a failed check is reported inside the StatusMessage rather than through
	 * onError.
	 */
	fun observePaymentValidation(paymentMode: SavedCard?, isChecked: Boolean): Single<StatusMessage> {
		return Single.create { emitter: SingleEmitter<StatusMessage> ->
			val qrCodeImgUrl = validatePaymentMode(paymentMode, isChecked)
			emitter.onSuccess(qrCodeImgUrl)
		}
	}

	/**
	 * Same deferred pattern as observePaymentValidation, for the comment check.
	 */
	fun observeComments(putComments: String?): Single<StatusMessage> {
		return Single.create { emitter: SingleEmitter<StatusMessage> ->
			val status = validateComments(putComments)
			emitter.onSuccess(status)
		}
	}

	/**
	 * Same deferred pattern, for the renewal feedback check.
	 */
	fun observeFeedbackRenewal(
		reason: String?,
		selectedMembershipExp: Int?,
		selectedRecommendGuest: Int?,
		selectedFutureGuest: Int?,
		putComments: String?
	): Single<StatusMessage> {
		return Single.create { emitter: SingleEmitter<StatusMessage> ->
			val status = validateFeedbackRenewal(
				reason,
				selectedMembershipExp,
				selectedRecommendGuest,
				selectedFutureGuest,
				putComments
			)
			emitter.onSuccess(status)
		}
	}

}

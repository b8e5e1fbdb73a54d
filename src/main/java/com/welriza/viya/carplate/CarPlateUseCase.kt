/*
 * Validates car plate edits and turns them into a CarPlateBatchRequest. copyCarPlateDetails makes
 * decrypted copies of plates, and validateCarPlatesAsync runs validateCarPlates, which checks for
 * items and empty fields and, through isCarPlateChanged, for changes against the past plates.
 * buildCarPlateRequest picks a branch from the action string: update fills the update and add
 * lists, add fills only the add list, and any other action builds a single delete. The class holds
 * no state, so calls share data only through the lists passed in.
 */
package com.welriza.viya.carplate

import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.profile.data.model.request.CarPlate
import com.welriza.viya.profile.data.model.request.CarPlateBatchRequest
import com.wasl.viya.app.R
import io.reactivex.Single

class CarPlateUseCase : BaseUseCase {
    /**
     * Compares plates position by position over pastCarPlates and stops at the first index whose
     * code or number differs; for example past [A/1, B/2] against current [A/1, B/3] returns true
     * at index 1. carPlates must be at least as long as pastCarPlates and past entries must be
     * non-null; the only caller reaches this with equal sizes.
     */
    private fun isCarPlateChanged(carPlates: ArrayList<CarPlate>, pastCarPlates: List<CarPlate?>): Boolean {
        var isChanged = false
        for ((index, pastRecord) in pastCarPlates.withIndex()) {
            isChanged = if (!pastRecord?.getPlateCode()!!.equals(carPlates[index].getPlateCode())) {
                true
            } else {
                !pastRecord?.getPlateNo()!!.equals(carPlates[index].getPlateNo())
            }
            if (isChanged) {
                break
            }
        }
        return isChanged
    }

    /**
     * Check that all the entered data is proper.
     * Performs:
     *  - Empty check
     *  - Character length check
     *  - Change check against the existing car plates
     */
    private fun validateCarPlates(carPlates: ArrayList<CarPlate>, filteredCarPlates: ArrayList<CarPlate>, pastCarPlates: List<CarPlate>?): StatusMessage {
        // no items added
        if (!TextHelper.hasItems(carPlates)) {
            return StatusMessage(false, ViyaApp.getInstance().getString(R.string.car_plate_add_item_proceed), ResultStatus.ERROR_MOBILE)
        }

        // check for empty fields
        for (carPlate in carPlates) {
            // Code is checked before number, and the first plate with either one empty ends
            // validation with the same empty-field message.
            if (!TextHelper.isNonEmpty(carPlate.getPlateCode())) {
                return StatusMessage(false, ViyaApp.getInstance().getString(R.string.car_plate_empty_field), ResultStatus.ERROR_MOBILE)
            } else if (!TextHelper.isNonEmpty(carPlate.getPlateNo())) {
                return StatusMessage(false, ViyaApp.getInstance().getString(R.string.car_plate_empty_field), ResultStatus.ERROR_MOBILE)
            }
            //test vehicle code length
            else if (TextHelper.isNonEmpty(carPlate.getPlateCode()) && carPlate.getPlateCode()?.length!! < 1) {
                return StatusMessage(false, ViyaApp.getInstance().getString(R.string.car_plate_min_one_character), ResultStatus.ERROR_CARPLATE_MIN_LENGTH)
            }
        }

        // nothing selected for update and the item count is unchanged
        return if (!TextHelper.hasItems(filteredCarPlates) && carPlates.size == pastCarPlates!!.size) {
            // no changes made
            if (!isCarPlateChanged(carPlates, pastCarPlates)) {
                // Reached only when nothing is selected and the entered and past counts match;
                // pastCarPlates is dereferenced only in that test, so with selections it may be
                // null. Example: two entered plates, nothing selected and two identical past
                // plates give false with UPDATE_CLICK, while a different count or any selection
                // gives success.
                StatusMessage(false, ViyaApp.getInstance().getString(R.string.car_plate_no_change_selected), ResultStatus.UPDATE_CLICK)
            } else {
                StatusMessage(true, "", ResultStatus.SUCCESS)
            }
        } else {
            StatusMessage(true, "", ResultStatus.SUCCESS)
        }
    }

    /**
     * Creates base object of carPlate
     *
     * @return CarPlate object
     */
    fun newCarPlateDetail(): CarPlate {
        val cardPlate = CarPlate()
        cardPlate.setPlateNo("")
        cardPlate.setPlateCode("")
        cardPlate.setPlateIndex(1)
        return cardPlate
    }

    /**
     * Creates the request object for the given action.
     * Create/Update/Delete are all added onto the same request.
     *
     * @param carPlate     car plate to delete
     * @param plateNos     list of carPlates from adapter
     *
     */
    fun buildCarPlateRequest(
        carPlate: CarPlate?,
        plateNos: List<CarPlate>?,
        action: String?,
        filteredPlateNos: List<CarPlate>?,
        carPlateList: ArrayList<CarPlate>?
    ): CarPlateBatchRequest {
        // The action is matched case-insensitively against the localized update and add strings,
        // so it must carry the text of those resources.
        val carPlateRequest = CarPlateBatchRequest()
        val carPlateUpdateRequestList = ArrayList<CarPlate>()
        val carPlateDeleteRequestList = ArrayList<CarPlate>()
        val carPlateAddRequestList: ArrayList<CarPlate>?

        if (TextHelper.isNonEmpty(action) && action!!.equals(ViyaApp.getInstance().getString(R.string.update), ignoreCase = true)) {

            // Pairs plateNos[i] with filteredPlateNos[i] by position and queues a plate for update
            // when its code or number differs; if filteredPlateNos is shorter, the index error is
            // caught and logged, and the plates queued so far are kept.
            if (TextHelper.hasItems(plateNos) && TextHelper.hasItems(filteredPlateNos)) {
                try {
                    for (i in plateNos!!.indices) {
                        if (!plateNos[i].getPlateCode().equals(filteredPlateNos!![i].getPlateCode()) || !plateNos[i].getPlateNo().equals(filteredPlateNos[i].getPlateNo())) {
                            carPlateUpdateRequestList.add(plateNos[i])
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.debug("ScreenUse", "Loop Crashed")
                }
            }
            // With exactly one row, that row is removed from the caller's list when both its code
            // and number are empty, so a blank row is not sent as an addition; the loop runs once,
            // so the removal shifts no later index.
            if (TextHelper.hasItems(carPlateList) && carPlateList != null && carPlateList.size == 1) {
                for (i in carPlateList.indices) {
                    if (!TextHelper.isNonEmpty(carPlateList[i].getPlateCode()) && !TextHelper.isNonEmpty(carPlateList[i].getPlateNo())) {
                        carPlateList.removeAt(i)
                    }
                }
            }

            // The request gets the caller's list object itself, including that removal, and the
            // delete list stays empty.
            carPlateAddRequestList = carPlateList

            carPlateRequest.setCarPlateUpdateRequestList(carPlateUpdateRequestList)
            carPlateRequest.setCarPlateDeleteRequestList(carPlateDeleteRequestList)
            carPlateRequest.setCarPlateAddRequestList(carPlateAddRequestList)

            return carPlateRequest

        }
        if (TextHelper.isNonEmpty(action) && action!!.equals(ViyaApp.getInstance().getString(R.string.add), ignoreCase = true)) {

            // plateNos must be a non-null ArrayList here, or the cast throws.
            carPlateAddRequestList = plateNos as ArrayList<CarPlate>
            carPlateRequest.setCarPlateUpdateRequestList(carPlateUpdateRequestList)
            carPlateRequest.setCarPlateDeleteRequestList(carPlateDeleteRequestList)
            carPlateRequest.setCarPlateAddRequestList(carPlateAddRequestList)

            return carPlateRequest
        }
        // Any other action is a delete of carPlate: only its ID, passed through AppUtils.decrypt,
        // is set, and the add and update lists are empty.
        carPlateAddRequestList = ArrayList()

        val carPlateSingleItem = CarPlate()
        carPlateSingleItem.setCarPlateID(AppUtils.decrypt(carPlate?.getCarPlateID()))


        carPlateDeleteRequestList.add(carPlateSingleItem)

        carPlateRequest.setCarPlateDeleteRequestList(carPlateDeleteRequestList)
        carPlateRequest.setCarPlateUpdateRequestList(carPlateUpdateRequestList)
        carPlateRequest.setCarPlateAddRequestList(carPlateAddRequestList)

        return carPlateRequest
    }


    /**
     * Makes a separate copy of carPlate details to be filtered
     *
     * @param carPlates original carPlates
     * @return copied carPlates
     */
    fun copyCarPlateDetails(carPlates: List<CarPlate>): ArrayList<CarPlate> {
        val filteredCarPlates: ArrayList<CarPlate> = ArrayList()

        for (currentItem in carPlates) {
            // New objects keep later edits to the copies away from the originals; only code,
            // number and ID are copied, each through AppUtils.decrypt, and the plate index is not
            // copied.
            val carPlate = CarPlate()
            carPlate.setPlateCode(AppUtils.decrypt(currentItem.getPlateCode()))
            carPlate.setPlateNo(AppUtils.decrypt(currentItem.getPlateNo()))
            carPlate.setCarPlateID(AppUtils.decrypt(currentItem.getCarPlateID()))
            filteredCarPlates.add(carPlate)
        }
        return filteredCarPlates
    }

    /**
     * Checks if the entered data is proper and
     * checks if any modification is performed
     *
     * @param carPlates         car plates entered by user
     * @param filteredCarPlates car plates selected for update
     * @param pastCarPlates     existing versions of car plates
     * @return Single emitting the validation result
     */
    fun validateCarPlatesAsync(carPlates: ArrayList<CarPlate>, filteredCarPlates: ArrayList<CarPlate>, pastCarPlates: List<CarPlate>?): Single<StatusMessage> {
        // Validation runs on subscription, on whatever scheduler the subscriber uses; an exception
        // thrown inside it, such as from a null past list, reaches the subscriber through onError.
        return Single.create { emitter -> emitter.onSuccess(validateCarPlates(carPlates, filteredCarPlates, pastCarPlates)) }
    }

}

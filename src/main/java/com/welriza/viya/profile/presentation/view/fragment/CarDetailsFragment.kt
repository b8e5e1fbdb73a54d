/*
 * Shows a club member's car plates, passed in through the fragment arguments, and lets the user
 * add, edit and delete them up to the member's totalCars limit. When the view is created,
 * initializeView reads the member, builds originalCarPlates from the stored plates, chooses which
 * of the two lists to show and attaches observers to the shared ProfileViewModel. Tapping done
 * sends carPlates, addedCarPlates and originalCarPlates to validateFields; a SUCCESS view event
 * then builds a request through CarPlateUseCase and submits it, and the responses observer ends
 * the loading state and shows the server message. Server deletes follow the same response path,
 * with pendingAction marking a delete so the result is handled in the confirm dialog instead of
 * the shimmer. The edit state is held in editMode, carPlates and addedCarPlates, which the click
 * handlers and the dialog callbacks all change.
 */
package com.welriza.viya.profile.presentation.view.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.ListLayoutBinding
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.booking.entity.ClubMembers
import com.welriza.viya.carplate.CarPlateUseCase
import com.welriza.viya.membership.viewmodel.ProfileViewModel
import com.welriza.viya.net.model.NotificationResponse
import com.welriza.viya.profile.data.model.request.CarPlate
import com.welriza.viya.profile.presentation.view.adapter.CarPlateAdapter
import com.welriza.viya.profile.presentation.view.adapter.CarPlateAdapter2
import com.welriza.viya.profile.presentation.view.adapter.ClubNameAdapter
import com.welriza.viya.util.alertDialog.ProgressDialog
import com.wasl.viya.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click listener for the toolbar actions and the add button, and as the
 * CommonCallBackListner that receives row events and error-dialog results in onResult.
 */
class CarDetailsFragment : BaseFragment(), View.OnClickListener, CommonCallBackListner {
    /**
     * Inflated once in onCreateView and kept afterwards; every other method dereferences it with
     * !!, so they may only run after onCreateView.
     */
    private var binding: ListLayoutBinding? = null
    private var horizontalAdapter: ClubNameAdapter? = null
    /**
     * Set in onAttach from the attached context; the string lookups and onBackPressed calls go
     * through it.
     */
    private var activity: Activity? = null
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * Holds memberCarDetailsList and totalCars; totalCars is the cap that every add-button
     * visibility check compares against.
     */
    private var memberCarDetails: ClubMembers? = null
    /**
     * True from enterEditMode until cancelEdit. It selects the update action instead of add when
     * saving, and sends the add button into its edit branch.
     */
    private var editMode = false
    /**
     * Only one confirm dialog exists at a time: showDeleteDialog dismisses any previous one, and
     * the responses observer dismisses it once a server delete succeeds.
     */
    private var deleteDialog: ProgressDialog? = null
    /**
     * Read-only list shown when the member already has cars; rows are removed from it only after
     * the server confirms a delete.
     */
    private var viewCarAdapter: CarPlateAdapter2? = null
    /**
     * Editable rows, used both for a first entry and in edit mode; local row removal goes through
     * this adapter.
     */
    private var addCarAdapter: CarPlateAdapter? = null
    /**
     * Row index taken from a DELETE_ITEM_CLICKED event and used to remove that row from
     * viewCarAdapter on success.
     */
    private var deletePosition = 0
    /**
     * The working list bound to addCarAdapter, sent to validation and used to build the save
     * request.
     */
    private var carPlates: ArrayList<CarPlate>? = null
    /**
     * Holds a localized action string; only the comparison with R.string.delete_ changes behavior,
     * in the responses observer.
     */
    private var pendingAction: String? = null

    /**
     * The plates as loaded, with decrypted fields. Edit mode starts from a copy of it, cancel
     * restores from it, and its size is passed to addCarAdapter.
     */
    private var originalCarPlates: List<CarPlate> = emptyList()
    /**
     * Rows added during the current edit; the list is cleared on cancel and passed to validation
     * and request building alongside the full list.
     */
    private var addedCarPlates: ArrayList<CarPlate> = ArrayList()

    /**
     * Provided by Koin. Its viewEvents carries validation outcomes and its responses carries
     * network results.
     */
    private val carDetailsViewModel: ProfileViewModel by viewModel<ProfileViewModel>()
    private val carPlateHelper: CarPlateUseCase by inject()

    /**
     * With at least one stored car, shows the read-only list and the edit action. Otherwise it
     * shows the editable list and the done action, and shows the add button only while the stored
     * count is below totalCars. For example, 0 stored with totalCars 2 shows the button, while a
     * null totalCars hides it.
     */
    private fun updateViewState() {
        val hasCars = TextHelper.hasItems(memberCarDetails?.memberCarDetailsList)
        if (hasCars) {
            binding!!.viewCarRecyclerview.visibility = View.VISIBLE
            binding!!.addCarRecyclerview.visibility = View.GONE
            setEditToolbarVisible(true)
        } else {
            binding!!.viewCarRecyclerview.visibility = View.GONE
            binding!!.addCarRecyclerview.visibility = View.VISIBLE
            setEditToolbarVisible(false)
            if (memberCarDetails != null && memberCarDetails!!.totalCars != null) {
                // A null list counts as empty here.
                if ((memberCarDetails?.memberCarDetailsList?.size ?: 0) < memberCarDetails!!.totalCars!!) {
                    binding!!.addCarRowBt.visibility = View.VISIBLE
                } else {
                    binding!!.addCarRowBt.visibility = View.GONE

                }
            } else {
                binding!!.addCarRowBt.visibility = View.GONE
            }
        }
    }

    /**
     * Handles validation outcomes posted to viewEvents. The two error statuses only show a dialog,
     * titled car_details or incomplete_data; UPDATE_CLICK also registers this fragment as the
     * error-dialog callback.
     */
    private fun observeMessageStatus() {
        carDetailsViewModel.viewEvents.observeForever { messgeNotifyStatus: StatusData ->
            when (messgeNotifyStatus.status) {
                ResultStatus.ERROR_CARPLATE_MIN_LENGTH -> UiHelper.showErrorDialogSafely(
                    binding!!.root,
                    "${messgeNotifyStatus.data}",
                    ViyaApp.getAppContext().getString(R.string.car_details)
                )

                ResultStatus.ERROR_MOBILE -> UiHelper.showErrorDialogSafely(
                    binding!!.root,
                    "${messgeNotifyStatus.data}",
                    ViyaApp.getAppContext().getString(R.string.incomplete_data)
                )

                ResultStatus.UPDATE_CLICK -> {
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        "${messgeNotifyStatus.data}",
                        ViyaApp.getAppContext().getString(R.string.car_details)
                    )
                    UiHelper.setErrorDialogCallback(this)
                }


                // SUCCESS starts the save. The action string sent depends on editMode: add for a
                // first entry, update when editing.
                ResultStatus.SUCCESS -> {
                    if (!editMode) {
                        // A null first argument means no single plate is being deleted; the
                        // server-delete path in showDeleteDialog passes a plate and nulls for the
                        // list and action instead.
                        carDetailsViewModel.updateCarPlateIfOnline(
                            carPlateHelper.buildCarPlateRequest(
                                null,
                                carPlates,
                                activity!!.getString(R.string.add),
                                originalCarPlates,
                                addedCarPlates
                            )
                        )
                    } else {
                        carDetailsViewModel.updateCarPlateIfOnline(
                            carPlateHelper.buildCarPlateRequest(
                                null,
                                carPlates,
                                activity!!.getString(R.string.update),
                                originalCarPlates,
                                addedCarPlates
                            )
                        )
                    }
                }

                else -> {}
            }
        }
    }


    /**
     * Handles network results. The keyboard is hidden on every emission. Loading and success react
     * only when response.error is the MEMBER_CAR_PLATE tag. FAIL and FAIL_400 show the returned
     * text under different titles, and AUTH_FAIL passes the tag of the failed call to
     * refreshAuthToken.
     */
    private fun observeCarResponses() {
        carDetailsViewModel.responses.observeForever { response: Resource ->
            UiHelper.hideKeyboard(context)
            when (response.status) {
                ResultStatus.LOADING -> {
                    if (response.error === ResultStatus.MEMBER_CAR_PLATE) {
                        // A server delete shows its progress through the confirm dialog's
                        // setLoading, so the shimmer only covers add and update saves.
                        val isDelete = TextHelper.isNonEmpty(pendingAction) &&
                                pendingAction == activity!!.getString(R.string.delete_)

                        if (!isDelete) {
                            showLoading(true)
                        }
                    }
                }

                ResultStatus.SUCCESS -> if (response.error === ResultStatus.MEMBER_CAR_PLATE) {
                    val notification = response.data as NotificationResponse?

                    if (TextHelper.isNonEmpty(pendingAction) && pendingAction == activity!!.getString(R.string.delete_)) {
                        deleteDialog?.dismiss()
                        viewCarAdapter?.removeItem(deletePosition)
                        pendingAction = null
                        UiHelper.setErrorDialogCallback(this)
                    } else {
                        showLoading(false)
                        UiHelper.setErrorDialogCallback(this)
                    }
                    // Both branches then show the server message, with this fragment already
                    // registered as the dialog callback.
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        notification?.message,
                        resources.getString(R.string.car_details)
                    )
                }

                ResultStatus.FAIL -> {
                    showLoading(false)
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        response.data as String?,
                        resources.getString(R.string.connection)
                    )
                }

                ResultStatus.AUTH_FAIL -> carDetailsViewModel.refreshAuthToken(response.error)

                ResultStatus.FAIL_400 -> {
                    showLoading(false)
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        response.data as String?,
                        resources.getString(R.string.viya_information)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Confirms one of two kinds of delete. With removeLocally true, the row at position is dropped
     * from the editable list without contacting the server; with removeLocally false, a delete
     * request is sent for carPlate.
     */
    private fun showDeleteDialog(carPlate: CarPlate, removeLocally: Boolean, position: Int) {
        if (deleteDialog != null) {
            deleteDialog!!.dismiss()
            deleteDialog = null
        }
        deleteDialog = ProgressDialog(
            activity!!,
            activity!!.getString(R.string.delete_Car_details),
            activity!!.getString(R.string.delete_Car_msg),
            null,
            true
        )
        deleteDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        deleteDialog!!.setYesButtonText(resources.getString(R.string.no))
        deleteDialog!!.setNoButtonText(resources.getString(R.string.yes))
        deleteDialog!!.setCancelable(false)
        deleteDialog!!.show()

        // The local branch acts only while totalCars is at least the stored count; for example,
        // totalCars 3 with 2 stored removes the row and shows the add button again. The return
        // keeps a local removal from reaching the server call below.
        deleteDialog!!.setYesCallback(object : ProgressDialog.SecondCallcack {
            override fun onYes() {
                if (removeLocally) {
                    if (memberCarDetails!!.totalCars!! >= memberCarDetails?.memberCarDetailsList!!.size) {
                        binding!!.addCarRowBt.visibility = View.VISIBLE
                        addCarAdapter?.removeCarPlate(position)
                        addedCarPlates.remove(carPlate)
                        // When carPlates has the same size as the loaded plates and the screen is
                        // not in edit mode, the edit action is shown; in every other case the done
                        // action stays.
                        if (originalCarPlates?.size == carPlates!!.size) {
                            if (!editMode) {
                                setEditToolbarVisible(true)
                            }
                        } else {
                            setEditToolbarVisible(false)
                        }
                        deleteDialog!!.dismiss()
                    }
                    return
                }

                // The request carries only the plate and the original and added lists. The dialog
                // then switches to its loading state until the responses observer dismisses it.
                carDetailsViewModel.updateCarPlateIfOnline(
                    carPlateHelper.buildCarPlateRequest(carPlate, null, null, originalCarPlates, addedCarPlates)
                )
                deleteDialog!!.setLoading(true, "")
            }
        })
        deleteDialog!!.setNoCallback(object : ProgressDialog.FirstCallcack {
            override fun onNo() {
                deleteDialog!!.dismiss()
            }
        })
    }

    /**
     * Starts carPlates with one blank plate from newCarPlateDetail, so the editable list has an
     * entry row even when the member has no cars. The adapter also receives the loaded count and
     * the current edit flag.
     */
    private fun setupAddCarAdapter() {
        val carPlate = carPlateHelper.newCarPlateDetail()
        carPlates = ArrayList()
        carPlates!!.add(carPlate)
        addCarAdapter = CarPlateAdapter(this)
        addCarAdapter?.setCarPlates(carPlates!!, originalCarPlates.size, isEditMode())
        binding!!.addCarRecyclerview.layoutManager = LinearLayoutManager(context)
        binding!!.addCarRecyclerview.adapter = addCarAdapter
    }

    /**
     * Fills the horizontal club-name list; the adapter is null when the member or its clubName is
     * null, which leaves the list empty.
     */
    private fun setupCarTypeList() {
        horizontalAdapter = if (memberCarDetails != null && memberCarDetails!!.clubName != null) {
            ClubNameAdapter(memberCarDetails!!.clubName!!)
        } else {
            null
        }
        val mLayoutManager: LinearLayoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding!!.clubNamesRecycler.layoutManager = mLayoutManager
        binding!!.clubNamesRecycler.adapter = horizontalAdapter
    }

    /**
     * The edit and done actions are mutually exclusive, so exactly one of them is visible after
     * each call.
     */
    private fun setEditToolbarVisible(visible: Boolean) {
        if (visible) {
            binding!!.toolbarContainer.editCarplateTxt.visibility = View.VISIBLE
            binding!!.toolbarContainer.doneCarplateTxt.visibility = View.GONE
        } else {
            binding!!.toolbarContainer.editCarplateTxt.visibility = View.GONE
            binding!!.toolbarContainer.doneCarplateTxt.visibility = View.VISIBLE
        }
    }

    /**
     * Binds memberCarDetailsList itself, not the decrypted copies in originalCarPlates, until
     * cancelEdit replaces that list with a copy of the originals.
     */
    private fun setupViewCarList() {
        viewCarAdapter = CarPlateAdapter2(this)
        viewCarAdapter?.setCarPlates(memberCarDetails?.memberCarDetailsList as ArrayList<CarPlate>?)
        binding!!.viewCarRecyclerview.layoutManager = LinearLayoutManager(context)
        binding!!.viewCarRecyclerview.adapter = viewCarAdapter
    }

    /**
     * Swaps the toolbar to cancel, done and the edit title, shows the editable list and rebuilds
     * carPlates from copyCarPlateDetails(originalCarPlates). Any plate whose index is 0 is set to
     * 1 before binding, the same rule the add button applies to rows added while editing.
     */
    fun enterEditMode() {
        editMode = true
        pendingAction = activity!!.getString(R.string.edit)
        binding!!.toolbarContainer.cancelCarplateTxt.visibility = View.VISIBLE
        binding!!.toolbarContainer.backConstraint.visibility = View.GONE
        setEditToolbarVisible(false)
        binding!!.toolbarContainer.toolbarTitle.text = activity!!.getString(R.string.edit_car_details)
        binding!!.addCarRecyclerview.visibility = View.VISIBLE
        binding!!.viewCarRecyclerview.visibility = View.GONE
        carPlates = carPlateHelper.copyCarPlateDetails(originalCarPlates)

        carPlates!!.forEach { carPlate ->
            if (carPlate.getPlateIndex() == 0) {
                carPlate.setPlateIndex(1)
            }
        }

        addCarAdapter?.setCarPlates(carPlates!!, originalCarPlates.size, isEditMode())


        // Hides the add button once the stored count reaches totalCars; for example, 2 stored of 2
        // hides it and 1 of 2 shows it.
        if (memberCarDetails!!.memberCarDetailsList!!.size >= memberCarDetails!!.totalCars!!) {
            binding!!.addCarRowBt.visibility = View.GONE
        } else {
            binding!!.addCarRowBt.visibility = View.VISIBLE
        }
    }

    /**
     * Outside edit mode this acts as back, through onBackPressed.
     */
    fun cancelEdit() {
        // Exit edit mode without saving changes
        if (editMode) {
            setEditToolbarVisible(true)
            binding!!.toolbarContainer.cancelCarplateTxt.visibility = View.GONE
            binding!!.toolbarContainer.backConstraint.visibility = View.VISIBLE
            // Restore original title when canceling
            binding!!.toolbarContainer.toolbarTitle.text = activity!!.getString(R.string.car_details)
            editMode = false
            // Drop the plates added while editing
            addedCarPlates.clear()
            // Show the original view
            binding!!.addCarRecyclerview.visibility = View.GONE
            binding!!.viewCarRecyclerview.visibility = View.VISIBLE
            // Both carPlates and the member's list become a new copy of the originals, so the
            // read-only list shows the loaded plates again and edits are dropped.
            carPlates = carPlateHelper.copyCarPlateDetails(originalCarPlates)
            memberCarDetails?.memberCarDetailsList = carPlates
            viewCarAdapter?.setCarPlates(carPlates)

            // Recomputes the add button from the restored count against totalCars.
            if (memberCarDetails!!.memberCarDetailsList!!.size < memberCarDetails!!.totalCars!!) {
                binding!!.addCarRowBt.visibility = View.VISIBLE
                binding!!.addCarRowBt.visibility = View.VISIBLE
            } else {
                binding!!.addCarRowBt.visibility = View.GONE
            }


        } else {
            activity!!.onBackPressed()
        }
    }

    /**
     * Steps run in this order: read the member from the arguments, build originalCarPlates, set
     * the add button, set the view state, bind the three lists, then attach observers.
     * updateViewState must see the member before the adapters are bound.
     */
    fun initializeView() {
        binding!!.lifecycleOwner = this
        binding!!.viewModel = carDetailsViewModel
        // The host activity is cast to HideBottomNavigation; onDetach later calls onClose on it.
        hideBottomNavigation = activity as HideBottomNavigation?
        HomeActivity.setStateAction(5)
        val bundle = arguments
        if (bundle != null) {
            memberCarDetails =
                this.arguments?.getParcelable<ClubMembers>("MEMBER_CAR_DETAILS")
        }

        // Build the list of original car plates
        if (memberCarDetails != null) {
            val carPlates = ArrayList<CarPlate>()
            // Decrypt the plate fields of each car
            if (TextHelper.hasItems(memberCarDetails!!.memberCarDetailsList)) {
                for (carPlate in memberCarDetails!!.memberCarDetailsList!!) {
                    val newPlate = CarPlate()
                    newPlate.setPlateNo(AppUtils.decrypt(carPlate.getPlateNo()))
                    newPlate.setPlateCode(AppUtils.decrypt(carPlate.getPlateCode()))
                    newPlate.setCarPlateID(AppUtils.decrypt(carPlate.getCarPlateID()))
                    carPlates.add(newPlate)
                }
            }
            // Appends to whatever originalCarPlates already holds; on the first call that is
            // empty, so two stored plates give two decrypted entries.
            val updatedPlates = originalCarPlates.toMutableList()
            updatedPlates.addAll(carPlates)
            originalCarPlates = updatedPlates
        }

        if (memberCarDetails != null && memberCarDetails!!.memberCarDetailsList != null) {
            // If we have space for more cars, show the action button
            if (memberCarDetails!!.totalCars != null) {
                // Uses a strict comparison: totalCars 3 with 3 stored hides the button and with 2
                // stored shows it. updateViewState recomputes the button afterwards only when
                // there are no stored cars.
                if (memberCarDetails?.totalCars!! > memberCarDetails?.memberCarDetailsList!!.size) {
                    binding!!.addCarRowBt.visibility = View.VISIBLE
                } else {
                    binding!!.addCarRowBt.visibility = View.GONE
                }

            }
        }


        updateViewState()
        setupCarTypeList()
        setupViewCarList()
        setupAddCarAdapter()

        // An observer is attached only when that LiveData has none registered yet.
        if (carDetailsViewModel.responses.hasObservers()) {
            carDetailsViewModel.responses.removeObserver(Observer<Resource> {})
        } else {
            observeCarResponses()
        }

        if (carDetailsViewModel.viewEvents.hasObservers()) {
            carDetailsViewModel.viewEvents.removeObservers(this)
        } else {
            observeMessageStatus()
        }
    }

    fun isEditMode(): Boolean {
        return editMode
    }


    /**
     * The host context is cast directly to Activity, so the fragment must be attached to an
     * Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    /**
     * Swaps this screen for toFragment in home_container through FragmentNavigator.
     */
    fun replaceFragment(toFragment: Fragment) {
        FragmentNavigator.replaceFragment(
            activity,
            toFragment,
            R.id.home_container,
            3
        )
    }

    /**
     * While a save is running, the shimmer replaces the list container and the add button is
     * disabled; false restores both.
     */
    fun showLoading(show: Boolean) {
        if (show) {
            binding!!.shimmerShow.visibility = View.VISIBLE
            binding!!.addCarRowBt.isEnabled = false
            binding!!.recyclerContainer.visibility = View.GONE
        } else {
            binding!!.shimmerShow.visibility = View.GONE
            binding!!.addCarRowBt.isEnabled = true
            binding!!.recyclerContainer.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A view created again on the same instance reuses the binding, which is never cleared.
        if (binding != null) {
            return binding!!.root
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)

        return binding!!.root
    }

    /**
     * All five targets are handled by onClick in this fragment.
     */
    fun setClickListeners() {
        binding!!.addCarRowBt.setOnClickListener(this)
        binding!!.toolbarContainer.editCarplateTxt.setOnClickListener(this)
        binding!!.toolbarContainer.doneCarplateTxt.setOnClickListener(this)
        binding!!.toolbarContainer.backConstraint.setOnClickListener(this)
        binding!!.toolbarContainer.cancelCarplateTxt.setOnClickListener(this)
    }

    fun setupToolbarTitle() {
        binding!!.toolbarContainer.toolbarTitle.text = activity!!.getString(R.string.car_details)
        binding!!.toolbarContainer.backConstraint.visibility = View.VISIBLE
    }

    /**
     * DELETE_ITEM_CLICKED keeps apiResponse.code as the row to remove after the server confirms,
     * so the dialog gets position 0. ITEM_CLICK passes its code as the position for local removal.
     * The dialog OK callback goes back to the profile screen.
     */
    override fun onResult(apiResponse: ApiResponse?) {
        when (apiResponse!!.status) {
            ResultStatus.DELETE_ITEM_CLICKED -> {
                deletePosition = apiResponse.code
                pendingAction = activity!!.getString(R.string.delete_)
                showDeleteDialog(apiResponse.data as CarPlate, false, 0)
            }

            ResultStatus.ERROR_DIALOG_OK_CALLBACK -> replaceFragment(ProfileFragment())

            ResultStatus.ITEM_CLICK -> {
                showDeleteDialog(apiResponse.data as CarPlate, true, apiResponse.code)
            }

            else -> {}
        }
    }

    /**
     * Back goes to the profile screen, edit and cancel toggle edit mode, and done starts
     * validation.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.backConstraint -> replaceFragment(ProfileFragment())
            R.id.edit_carplate_txt -> enterEditMode()
            R.id.done_carplate_txt -> if (carPlates != null) {
                // Validation gets all three lists. A passing check comes back as a SUCCESS event.
                carDetailsViewModel.validateFields(carPlates!!, addedCarPlates, originalCarPlates)
            }

            R.id.cancel_carplate_txt -> {
                cancelEdit()
            }

            R.id.add_car_row_bt -> {
                // The add button acts only while carPlates is below totalCars.
                if (carPlates!!.size < memberCarDetails!!.totalCars!!) {
                    if (editMode) {
                        // The same new plate object goes into both addedCarPlates and carPlates.
                        // The button hides when the limit is reached; for example, totalCars 3
                        // with carPlates growing from 2 to 3.
                        val newCarPlate = carPlateHelper.newCarPlateDetail()
                        addedCarPlates.add(newCarPlate)
                        carPlates = carPlates ?: carPlateHelper.copyCarPlateDetails(originalCarPlates)
                        carPlates!!.add(newCarPlate)

                        carPlates!!.forEach { carPlate ->
                            if (carPlate.getPlateIndex() == 0) {
                                carPlate.setPlateIndex(1)
                            }
                        }
                        addCarAdapter!!.setCarPlates(
                            carPlates!!,
                            originalCarPlates.size,
                            isEditMode()
                        )
                        if (carPlates!!.size == memberCarDetails!!.totalCars!!) {
                            binding!!.addCarRowBt.visibility = View.GONE
                        }
                        return
                    }

                    // The first-entry branch switches to the editable list with the done action.
                    binding!!.addCarRecyclerview.visibility = View.VISIBLE
                    binding!!.viewCarRecyclerview.visibility = View.GONE
                    setEditToolbarVisible(false)

                    val carPlate = carPlateHelper.newCarPlateDetail()
                    // With stored cars, carPlates becomes memberCarDetailsList itself, because the
                    // cast does not copy it, so the new row is appended to the member's list as
                    // well. The adapter receives false as the edit flag.
                    if (memberCarDetails?.memberCarDetailsList?.size!! > 0) {
                        carPlates = memberCarDetails?.memberCarDetailsList as ArrayList<CarPlate>?
                    }
                    carPlates!!.add(carPlate)
                    addCarAdapter!!.setCarPlates(carPlates!!, originalCarPlates.size, false)
                    if (carPlates!!.size == memberCarDetails!!.totalCars!!) {
                        binding!!.addCarRowBt.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Calls onClose on the HideBottomNavigation host captured in initializeView.
     */
    override fun onDetach() {
        super.onDetach()
        hideBottomNavigation!!.onClose()
    }

    /**
     * initializeView needs the binding from onCreateView; the toolbar title and click listeners
     * are set after it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        setupToolbarTitle()
        setClickListeners()
    }

    /**
     * Layout inflated by onCreateView.
     */
    fun getLayoutId(): Int {
        return R.layout.fragment_car
    }
}

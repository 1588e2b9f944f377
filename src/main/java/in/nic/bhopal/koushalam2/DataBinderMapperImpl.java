/*
 * Turns an Android layout resource id plus an inflated root view into the matching
 * ViewDataBinding. A static SparseIntArray first maps each of 55 layout ids to a dense key from 1
 * to 55. getDataBinder looks that key up, demands a tag on the view, and sends keys 1 to 50 to
 * buildDataBinding and 51 to 55 to buildTrainingsDataBinding. Each builder checks that the tag
 * equals layout/<layout name>_0 for that key before constructing one specific binding class, and
 * throws otherwise. Unknown layout ids yield null, and collectDependencies names one further
 * mapper.
 */
package in.nic.bhopal.koushalam2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivitySearchBatchBinding;
import app.databinding.AttendanceItemBinding;
import app.databinding.BatchDetailBinding;
import app.databinding.BatchItemBindingImpl;
import app.databinding.BatchListBindingImpl;
import app.databinding.CandidateBatchItemBinding;
import app.databinding.CandidateItemBinding;
import app.databinding.CaptureButtonBinding;
import app.databinding.ClassReportBinding;
import app.databinding.ConsumerListBinding;
import app.databinding.ConstructionStatusBinding;
import app.databinding.ContractualEmployeeBinding;
import app.databinding.CourseCardBinding;
import app.databinding.EmployeeFormBinding;
import app.databinding.EstablishmentFormBinding;
import app.databinding.FabListBinding;
import app.databinding.HomeBinding;
import app.databinding.HomeDashboardBindingImpl;
import app.databinding.ImageBackBinding;
import app.databinding.ImageCardBinding;
import app.databinding.ImageListBinding;
import app.databinding.InspectionReportBinding;
import app.databinding.InventoryItemFormBinding;
import app.databinding.InventoryOptionsBinding;
import app.databinding.ItemDetailsBinding;
import app.databinding.LatestUploadItemBinding;
import app.databinding.LeaveApplyBinding;
import app.databinding.LoginHeaderBinding;
import app.databinding.LoginScreenBinding;
import app.databinding.MainFrameBinding;
import app.databinding.MenuOptionsBinding;
import app.databinding.MeetingDetailBinding;
import app.databinding.PhotoCaptureBinding;
import app.databinding.ProfileCardBinding;
import app.databinding.RecyclerScreenBinding;
import app.databinding.SearchFilterBinding;
import app.databinding.TaxTypeSpinnerBinding;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.ToolbarRecyclerBinding2;
import app.databinding.ToolbarRecyclerBinding3;
import app.databinding.ToolbarRecyclerLayoutBinding;
import app.databinding.ToolbarRecyclerListBinding;
import app.databinding.TradeEmpBindingImpl;
import app.databinding.TradeListBinding;
import app.databinding.TrainingMenuBinding;
import app.databinding.TrainingMenuBinding2;
import app.databinding.TrainingPhotosBinding;
import app.databinding.TrainingPhotosBinding2;
import app.databinding.UserInfoItemBinding;
import app.databinding.VisitMenuBinding;
import app.databinding.WorkDetailBinding;
import app.databinding.WorkDetailBinding2;
import app.databinding.WorkItemBinding;
import app.databinding.WorkNotificationBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Table from R.layout id to dense key, filled once in the static block and only read
     * afterwards. Its initial capacity of 55 equals the number of entries put. Looking up an id
     * that was never put returns SparseIntArray's default of 0, which getDataBinder treats as an
     * unknown layout.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(55);

    static {
        // Keys run from 1 upward in alphabetical order of layout name, and each key must equal the
        // case label that checks that layout's tag; renumbering one entry without its case sends
        // the view to another layout's check, which then throws.
        layoutIds.put(R.layout.activity_attendance, 1);
        layoutIds.put(R.layout.activity_batch_list, 2);
        layoutIds.put(R.layout.activity_construction_work, 3);
        layoutIds.put(R.layout.activity_construction_work_not_started, 4);
        layoutIds.put(R.layout.activity_contractual_employee_detail, 5);
        layoutIds.put(R.layout.activity_dashboard, 6);
        layoutIds.put(R.layout.activity_image_details, 7);
        layoutIds.put(R.layout.activity_industrial_visit, 8);
        layoutIds.put(R.layout.activity_inspected_batch_list, 9);
        layoutIds.put(R.layout.activity_inspected_batch_photos, 10);
        layoutIds.put(R.layout.activity_locked_inspected_batch_list, 11);
        layoutIds.put(R.layout.activity_login_new, 12);
        layoutIds.put(R.layout.activity_search_batch, 13);
        layoutIds.put(R.layout.activity_trainee_attendance, 14);
        layoutIds.put(R.layout.activity_trainee_list, 15);
        layoutIds.put(R.layout.activity_tsp_list, 16);
        layoutIds.put(R.layout.activity_update_work_status, 17);
        layoutIds.put(R.layout.activity_upload_inventory_photo, 18);
        layoutIds.put(R.layout.activity_upload_training_photos, 19);
        layoutIds.put(R.layout.activity_view_metting, 20);
        layoutIds.put(R.layout.activity_view_my_inventory, 21);
        layoutIds.put(R.layout.assessment_image_layout, 22);
        // Key 23 is the first entry whose name lacks the activity_ or assessment_ prefix; the
        // numbering is not grouped by kind of layout.
        layoutIds.put(R.layout.batch_item, 23);
        layoutIds.put(R.layout.bottom_sheet_work_not_started_status, 24);
        layoutIds.put(R.layout.bottom_sheet_work_status, 25);
        layoutIds.put(R.layout.bottom_sheet_work_status_filter, 26);
        layoutIds.put(R.layout.capture_image, 27);
        layoutIds.put(R.layout.card_layout, 28);
        layoutIds.put(R.layout.custom_spinner, 29);
        layoutIds.put(R.layout.custome_toolbar, 30);
        layoutIds.put(R.layout.dashboard_content, 31);
        layoutIds.put(R.layout.faculty_fragment_new, 32);
        layoutIds.put(R.layout.fragment_capture_image, 33);
        layoutIds.put(R.layout.fragment_civil_work, 34);
        layoutIds.put(R.layout.fragment_dash_board, 35);
        layoutIds.put(R.layout.fragment_enter_employee_detail, 36);
        layoutIds.put(R.layout.fragment_inspection, 37);
        layoutIds.put(R.layout.grid_row_new, 38);
        layoutIds.put(R.layout.industrial_fragment_new, 39);
        layoutIds.put(R.layout.inspected_batch_item, 40);
        layoutIds.put(R.layout.institute_fragment_new, 41);
        layoutIds.put(R.layout.inventory_fragment_new, 42);
        layoutIds.put(R.layout.item_construction_work, 43);
        layoutIds.put(R.layout.item_construction_work_not, 44);
        layoutIds.put(R.layout.item_view_metting, 45);
        layoutIds.put(R.layout.locked_inspected_batch_item, 46);
        layoutIds.put(R.layout.student_fragment_new, 47);
        // Keys 48 and 49 both start with toolbar, but each case tests its full tag, so the shared
        // prefix never causes a mix-up.
        layoutIds.put(R.layout.toolbar, 48);
        layoutIds.put(R.layout.toolbar_with_login, 49);
        layoutIds.put(R.layout.trainee_item, 50);
        // From key 51 on, entries fall into the second block of 50 and are built by
        // buildTrainingsDataBinding, not buildDataBinding.
        layoutIds.put(R.layout.trainings_fragment, 51);
        layoutIds.put(R.layout.trainings_fragment_new, 52);
        layoutIds.put(R.layout.tsp_item, 53);
        layoutIds.put(R.layout.upload_details_slider, 54);
        // Key 55 is the largest key, so (55 - 1) / 50 = 1 and no key ever reaches a third block.
        layoutIds.put(R.layout.view_my_inventory_item, 55);
    }

    /**
     * Builds the binding for keys 1 to 50. The parameter i is the dense key from layoutIds, not
     * the resource id, and obj is the root view's tag, which getDataBinder has already checked is
     * non-null. Each case accepts exactly one tag string; any other tag throws
     * IllegalArgumentException naming the expected layout and echoing what was received. No
     * binding class is built for two different keys across either builder.
     */
    private final ViewDataBinding buildDataBinding(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        switch (i) {
            // Key 1 comes from R.layout.activity_attendance; (1 - 1) / 50 = 0 in getDataBinder
            // routes it to this method.
            case 1:
                if ("layout/activity_attendance_0".equals(obj)) {
                    return new ClassReportBinding(dataBindingComponent, view);
                }
                // The received tag is joined by string concatenation, so a non-string tag appears
                // in the message in its toString form.
                throw new IllegalArgumentException("The tag for activity_attendance is invalid. Received: " + obj);
            // The binding class is selected by key alone; the tag only confirms that the view
            // belongs to activity_batch_list.
            case 2:
                if ("layout/activity_batch_list_0".equals(obj)) {
                    return new ToolbarRecyclerBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_batch_list is invalid. Received: " + obj);
            // Keys 3 and 4 are layouts whose names share the prefix activity_construction_work;
            // the exact equals test keeps a view of one from being accepted as the other.
            case 3:
                if ("layout/activity_construction_work_0".equals(obj)) {
                    return new FabListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_construction_work is invalid. Received: " + obj);
            case 4:
                if ("layout/activity_construction_work_not_started_0".equals(obj)) {
                    return new ConsumerListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_construction_work_not_started is invalid. Received: " + obj);
            // Like every case, key 5 expects the tag with the _0 suffix appended to the layout
            // name.
            case 5:
                if ("layout/activity_contractual_employee_detail_0".equals(obj)) {
                    return new ContractualEmployeeBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_contractual_employee_detail is invalid. Received: " + obj);
            // A dashboard root view with no tag never gets here, because getDataBinder throws
            // "view must have a tag" first.
            case 6:
                if ("layout/activity_dashboard_0".equals(obj)) {
                    return new MainFrameBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + obj);
            // A tag belonging to a different layout fails here even if it is valid for that
            // layout, because each case checks only its own string.
            case 7:
                if ("layout/activity_image_details_0".equals(obj)) {
                    return new ImageListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_image_details is invalid. Received: " + obj);
            case 8:
                if ("layout/activity_industrial_visit_0".equals(obj)) {
                    return new EstablishmentFormBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_industrial_visit is invalid. Received: " + obj);
            // Keys 9 and 10 share the activity_inspected_batch prefix and differ only in the last
            // word of their tags.
            case 9:
                if ("layout/activity_inspected_batch_list_0".equals(obj)) {
                    return new ToolbarRecyclerLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_inspected_batch_list is invalid. Received: " + obj);
            case 10:
                if ("layout/activity_inspected_batch_photos_0".equals(obj)) {
                    return new BatchListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_inspected_batch_photos is invalid. Received: " + obj);
            // Key 11 differs from key 9 only by the locked_ part of its tag, which equals
            // distinguishes.
            case 11:
                if ("layout/activity_locked_inspected_batch_list_0".equals(obj)) {
                    return new RecyclerScreenBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_locked_inspected_batch_list is invalid. Received: " + obj);
            // The resource name already ends in _new, and the tag adds _0 after it, giving
            // layout/activity_login_new_0.
            case 12:
                if ("layout/activity_login_new_0".equals(obj)) {
                    return new LoginScreenBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + obj);
            case 13:
                if ("layout/activity_search_batch_0".equals(obj)) {
                    return new ActivitySearchBatchBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_batch is invalid. Received: " + obj);
            // Keys 14 to 21 cover the remaining activity_ layouts in the same alphabetical order
            // as the table.
            case 14:
                if ("layout/activity_trainee_attendance_0".equals(obj)) {
                    return new BatchDetailBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_trainee_attendance is invalid. Received: " + obj);
            case 15:
                if ("layout/activity_trainee_list_0".equals(obj)) {
                    return new ToolbarRecyclerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_trainee_list is invalid. Received: " + obj);
            case 16:
                if ("layout/activity_tsp_list_0".equals(obj)) {
                    return new ToolbarRecyclerListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_tsp_list is invalid. Received: " + obj);
            case 17:
                if ("layout/activity_update_work_status_0".equals(obj)) {
                    return new InventoryItemFormBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_work_status is invalid. Received: " + obj);
            // Keys 18 and 19 both start with activity_upload but lead to different binding
            // classes.
            case 18:
                if ("layout/activity_upload_inventory_photo_0".equals(obj)) {
                    return new ItemDetailsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_upload_inventory_photo is invalid. Received: " + obj);
            case 19:
                if ("layout/activity_upload_training_photos_0".equals(obj)) {
                    return new TrainingPhotosBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_upload_training_photos is invalid. Received: " + obj);
            // The spelling metting is part of the layout name and must appear unchanged in the tag
            // for key 20 to match.
            case 20:
                if ("layout/activity_view_metting_0".equals(obj)) {
                    return new ToolbarRecyclerBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_view_metting is invalid. Received: " + obj);
            case 21:
                if ("layout/activity_view_my_inventory_0".equals(obj)) {
                    return new TradeListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_view_my_inventory is invalid. Received: " + obj);
            // Key 22 is the only assessment_ layout; a bad tag here throws just like the activity
            // cases.
            case 22:
                if ("layout/assessment_image_layout_0".equals(obj)) {
                    return new ImageCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assessment_image_layout is invalid. Received: " + obj);
            case 23:
                if ("layout/batch_item_0".equals(obj)) {
                    return new BatchItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for batch_item is invalid. Received: " + obj);
            // Keys 24 to 26 are three bottom_sheet layouts; key 25's tag is a prefix of key 26's,
            // yet equals still tells them apart.
            case 24:
                if ("layout/bottom_sheet_work_not_started_status_0".equals(obj)) {
                    return new WorkNotificationBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_work_not_started_status is invalid. Received: " + obj);
            case 25:
                if ("layout/bottom_sheet_work_status_0".equals(obj)) {
                    return new WorkDetailBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_work_status is invalid. Received: " + obj);
            case 26:
                if ("layout/bottom_sheet_work_status_filter_0".equals(obj)) {
                    return new SearchFilterBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_work_status_filter is invalid. Received: " + obj);
            case 27:
                if ("layout/capture_image_0".equals(obj)) {
                    return new PhotoCaptureBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for capture_image is invalid. Received: " + obj);
            // Keys 27 to 30 are single layouts with no shared prefix; custome_toolbar, with its e,
            // is the name key 30 expects.
            case 28:
                if ("layout/card_layout_0".equals(obj)) {
                    return new CourseCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_layout is invalid. Received: " + obj);
            case 29:
                if ("layout/custom_spinner_0".equals(obj)) {
                    return new TaxTypeSpinnerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_spinner is invalid. Received: " + obj);
            case 30:
                if ("layout/custome_toolbar_0".equals(obj)) {
                    return new ImageBackBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custome_toolbar is invalid. Received: " + obj);
            // Key 31, dashboard_content, is a different layout from key 6's activity_dashboard and
            // key 35's fragment_dash_board, each with its own binding class.
            case 31:
                if ("layout/dashboard_content_0".equals(obj)) {
                    return new HomeBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_content is invalid. Received: " + obj);
            case 32:
                if ("layout/faculty_fragment_new_0".equals(obj)) {
                    return new LeaveApplyBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for faculty_fragment_new is invalid. Received: " + obj);
            // Keys 33 to 37 are the fragment_ layouts, numbered in alphabetical order of the rest
            // of their names.
            case 33:
                if ("layout/fragment_capture_image_0".equals(obj)) {
                    return new CaptureButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capture_image is invalid. Received: " + obj);
            case 34:
                if ("layout/fragment_civil_work_0".equals(obj)) {
                    return new ConstructionStatusBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_civil_work is invalid. Received: " + obj);
            case 35:
                if ("layout/fragment_dash_board_0".equals(obj)) {
                    return new HomeDashboardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dash_board is invalid. Received: " + obj);
            case 36:
                if ("layout/fragment_enter_employee_detail_0".equals(obj)) {
                    return new EmployeeFormBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_enter_employee_detail is invalid. Received: " + obj);
            case 37:
                if ("layout/fragment_inspection_0".equals(obj)) {
                    return new InspectionReportBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_inspection is invalid. Received: " + obj);
            // Key 38 sits between the fragment_ and the _fragment_new layouts only because of
            // alphabetical order.
            case 38:
                if ("layout/grid_row_new_0".equals(obj)) {
                    return new AttendanceItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for grid_row_new is invalid. Received: " + obj);
            // Keys 39, 41 and 42 are _fragment_new layouts separated by key 40,
            // inspected_batch_item, again by alphabetical order.
            case 39:
                if ("layout/industrial_fragment_new_0".equals(obj)) {
                    return new VisitMenuBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for industrial_fragment_new is invalid. Received: " + obj);
            case 40:
                if ("layout/inspected_batch_item_0".equals(obj)) {
                    return new CandidateBatchItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for inspected_batch_item is invalid. Received: " + obj);
            case 41:
                if ("layout/institute_fragment_new_0".equals(obj)) {
                    return new MenuOptionsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for institute_fragment_new is invalid. Received: " + obj);
            case 42:
                if ("layout/inventory_fragment_new_0".equals(obj)) {
                    return new InventoryOptionsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for inventory_fragment_new is invalid. Received: " + obj);
            // Keys 43 and 44 have tags where one is a prefix of the other; only an exact match
            // builds a binding.
            case 43:
                if ("layout/item_construction_work_0".equals(obj)) {
                    return new WorkDetailBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_construction_work is invalid. Received: " + obj);
            case 44:
                if ("layout/item_construction_work_not_0".equals(obj)) {
                    return new WorkItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_construction_work_not is invalid. Received: " + obj);
            case 45:
                if ("layout/item_view_metting_0".equals(obj)) {
                    return new MeetingDetailBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_view_metting is invalid. Received: " + obj);
            // Key 46's tag differs from key 40's only by the locked_ prefix.
            case 46:
                if ("layout/locked_inspected_batch_item_0".equals(obj)) {
                    return new CandidateItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for locked_inspected_batch_item is invalid. Received: " + obj);
            case 47:
                if ("layout/student_fragment_new_0".equals(obj)) {
                    return new TrainingMenuBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_fragment_new is invalid. Received: " + obj);
            // Key 48's tag is the shortest in the table, layout/toolbar_0.
            case 48:
                if ("layout/toolbar_0".equals(obj)) {
                    return new ToolbarBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + obj);
            case 49:
                if ("layout/toolbar_with_login_0".equals(obj)) {
                    return new LoginHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_with_login is invalid. Received: " + obj);
            // Key 50 is the last case of the first block: (50 - 1) / 50 = 0 still routes it here.
            case 50:
                if ("layout/trainee_item_0".equals(obj)) {
                    return new ProfileCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trainee_item is invalid. Received: " + obj);
            // Only keys outside 1 to 50 reach this; getDataBinder sends 51 to 55 to the other
            // builder, so from there it is not hit.
            default:
                return null;
        }
    }

    /**
     * Second block, for keys 51 to 55, reached when (key - 1) / 50 = 1; for example key 53 from
     * tsp_item gives 52 / 50 = 1. It uses the same tag rule and exception as buildDataBinding.
     */
    private final ViewDataBinding buildTrainingsDataBinding(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        switch (i) {
            // Keys 51 and 52 have tags where one is a prefix of the other, so equals keeps them
            // apart.
            case 51:
                if ("layout/trainings_fragment_0".equals(obj)) {
                    return new TrainingPhotosBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trainings_fragment is invalid. Received: " + obj);
            case 52:
                if ("layout/trainings_fragment_new_0".equals(obj)) {
                    return new TrainingMenuBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trainings_fragment_new is invalid. Received: " + obj);
            // Key 53 is tsp_item, a different layout from key 16's activity_tsp_list.
            case 53:
                if ("layout/tsp_item_0".equals(obj)) {
                    return new UserInfoItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tsp_item is invalid. Received: " + obj);
            case 54:
                if ("layout/upload_details_slider_0".equals(obj)) {
                    return new LatestUploadItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for upload_details_slider is invalid. Received: " + obj);
            // Key 55 is the highest key in the table and the last case either builder handles.
            case 55:
                if ("layout/view_my_inventory_item_0".equals(obj)) {
                    return new TradeEmpBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_my_inventory_item is invalid. Received: " + obj);
            // Keys 1 to 50 would land here, but getDataBinder never sends them to this method.
            default:
                return null;
        }
    }

    /**
     * Reports exactly one dependency mapper, the data binding library's base adapters mapper,
     * built fresh on each call into a list sized for that one entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Main entry point for a single root view; i is an R.layout id. Control goes table lookup,
     * then tag check, then block dispatch, so a view whose layout is unknown is returned null
     * before its tag is ever read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int i2 = layoutIds.get(i);
        // Zero is the lookup default for an id that was never put, so the method returns null
        // without touching the view.
        if (i2 <= 0) {
            return null;
        }
        // For known layouts the tag must be present: it is the only thing the builders compare
        // against.
        Object tag = view.getTag();
        if (tag != null) {
            // Layout ids are dispatched in blocks of 50.
            int i3 = (i2 - 1) / 50;
            // Example: key 50 gives 49 / 50 = 0 and goes to buildDataBinding, while key 51 gives
            // 50 / 50 = 1 and goes to buildTrainingsDataBinding.
            if (i3 == 0) {
                return buildDataBinding(dataBindingComponent, view, i2, tag);
            }
            // Keys above 100 would give a block of 2 or more and return null; the table's largest
            // key is 55.
            if (i3 != 1) {
                return null;
            }
            return buildTrainingsDataBinding(dataBindingComponent, view, i2, tag);
        }
        // Reached only for a known layout whose root view has a null tag.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Returns null when the array is null or empty, when the layout id is unknown, or when the
        // first view carries a tag; views after index 0 are never inspected.
        if (viewArr == null || viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        // Thrown only for a known layout whose first view has no tag; this overload never
        // constructs a binding.
        throw new RuntimeException("view must have a tag");
    }
}

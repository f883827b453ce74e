/*
 * Maps layout resource ids, root-view tag strings and binding property ids for the Android data
 * binding library. getDataBinder takes a layout id and passes the view and an optional
 * DataBindingComponent to the static bind method of the matching binding class. getLayoutId turns
 * a tag of the form "layout/<name>_0" into the matching R.layout id. convertBrIdToString turns a
 * numeric property id into a name by array index. The layout id is the shared key: a tag resolved
 * by getLayoutId can be fed to getDataBinder, and the 0 returned for an unknown tag falls through
 * to null there.
 */
package android.databinding;

import android.view.View;

import com.LorreNex.R;
import com.LorreNex.databinding.AboutBinding;
import com.LorreNex.databinding.AcceptedNotFragmentBinding;
import com.LorreNex.databinding.ActivityCollaborateConfirmationBinding;
import com.LorreNex.databinding.ActivityCustomizeBinding;
import com.LorreNex.databinding.ActivityShoppingConfirmationBinding;
import com.LorreNex.databinding.AppBarHomeBinding;
import com.LorreNex.databinding.ChangeColorBinding;
import com.LorreNex.databinding.ChangeEmailBinding;
import com.LorreNex.databinding.ChangeNameBinding;
import com.LorreNex.databinding.ChangePwdBinding;
import com.LorreNex.databinding.ColorBinding;
import com.LorreNex.databinding.ColorItemBinding;
import com.LorreNex.databinding.ContactBinding;
import com.LorreNex.databinding.ContactConfirmationDialogBinding;
import com.LorreNex.databinding.ContentHomeBinding;
import com.LorreNex.databinding.CreateNewTaskBinding;
import com.LorreNex.databinding.CustomItemForAssignContactListBinding;
import com.LorreNex.databinding.CustomItemForListSelectionBinding;
import com.LorreNex.databinding.CustomItemForSharedContactsBinding;
import com.LorreNex.databinding.CustomItemForShopingSharedContactsBinding;
import com.LorreNex.databinding.CustomItemListBinding;
import com.LorreNex.databinding.DatePickerXmlBinding;
import com.LorreNex.databinding.DateTimeBinding;
import com.LorreNex.databinding.DialogBinding;
import com.LorreNex.databinding.DialogDeleteContactBinding;
import com.LorreNex.databinding.DialogLayoutForAlertMessageBinding;
import com.LorreNex.databinding.DialogProjectBinding;
import com.LorreNex.databinding.DialogShoppingBinding;
import com.LorreNex.databinding.DialogSortByBinding;
import com.LorreNex.databinding.DoNowBinding;
import com.LorreNex.databinding.DoNowFragmentBinding;
import com.LorreNex.databinding.DueDateFragmentBinding;
import com.LorreNex.databinding.DueDateTabBinding;
import com.LorreNex.databinding.ForgotPwdBinding;
import com.LorreNex.databinding.FreeVersionBinding;
import com.LorreNex.databinding.GeneralFragmentBinding;
import com.LorreNex.databinding.GeneralFragmentBindingNew;
import com.LorreNex.databinding.HeaderBinding;
import com.LorreNex.databinding.HomeActivityBinding;
import com.LorreNex.databinding.InboxAcceptDialogBinding;
import com.LorreNex.databinding.InboxAcceptDialogBindingNew;
import com.LorreNex.databinding.InboxAcceptedFragmentBinding;
import com.LorreNex.databinding.InboxBaseFragmentBinding;
import com.LorreNex.databinding.InboxDialogBinding;
import com.LorreNex.databinding.InboxFragmentBinding;
import com.LorreNex.databinding.InboxItemBinding;
import com.LorreNex.databinding.InboxNewTaskDialog;
import com.LorreNex.databinding.IntroActivityBinding;
import com.LorreNex.databinding.LanguageBinding;
import com.LorreNex.databinding.LayoutAssignTaskDialogBinding;
import com.LorreNex.databinding.LayoutContactRequestRejectDialogBinding;
import com.LorreNex.databinding.LayoutEmptyBinding;
import com.LorreNex.databinding.LayoutMessageBoxBinding;
import com.LorreNex.databinding.LayoutTextDialogBinding;
import com.LorreNex.databinding.ListFragmentBinding;
import com.LorreNex.databinding.ListProjectsBinding;
import com.LorreNex.databinding.LoginActivityBinding;
import com.LorreNex.databinding.LogoutBinding;
import com.LorreNex.databinding.MessageActivityBinding;
import com.LorreNex.databinding.MyContactsBinding;
import com.LorreNex.databinding.NameBinding;
import com.LorreNex.databinding.PhotoDialogBinding;
import com.LorreNex.databinding.PriorityFragmentBinding;
import com.LorreNex.databinding.PriorityTabFragmentBinding;
import com.LorreNex.databinding.ProfileFragmentBinding;
import com.LorreNex.databinding.ProjectItemBinding;
import com.LorreNex.databinding.RequestContactBinding;
import com.LorreNex.databinding.SearchContactsBinding;
import com.LorreNex.databinding.SettingTitleBinding;
import com.LorreNex.databinding.SettingsBinding;
import com.LorreNex.databinding.SettingsBottomLayoutBinding;
import com.LorreNex.databinding.SettingsFragmentBinding;
import com.LorreNex.databinding.SettingsLayoutBinding;
import com.LorreNex.databinding.ShareListBinding;
import com.LorreNex.databinding.ShareListItemBinding;
import com.LorreNex.databinding.ShareTabListBinding;
import com.LorreNex.databinding.SharedByMeFragmentBinding;
import com.LorreNex.databinding.SharedShoppingListViewModeBinding;
import com.LorreNex.databinding.ShopItemBinding;
import com.LorreNex.databinding.ShopProposalItemBinding;
import com.LorreNex.databinding.ShoppingFragmentBinding;
import com.LorreNex.databinding.ShoppingListBinding;
import com.LorreNex.databinding.ShoppingOptionBinding;
import com.LorreNex.databinding.ShoppingProposalListBinding;
import com.LorreNex.databinding.SignUpBinding;
import com.LorreNex.databinding.SplashActivityBinding;
import com.LorreNex.databinding.StartPageBinding;
import com.LorreNex.databinding.SynchBinding;
import com.LorreNex.databinding.TaskDetailBinding;
import com.LorreNex.databinding.TaskItemBinding;
import com.LorreNex.databinding.TaskSettingBinding;
import com.LorreNex.databinding.TermsAndConditionBinding;
import com.LorreNex.databinding.TimeItemBinding;
import com.LorreNex.databinding.TimeZoneBinding;
import com.LorreNex.databinding.ToolbarBinding;
import com.LorreNex.databinding.ToolbarCenterTitleBinding;
import com.LorreNex.databinding.VpFragmentBinding;
import com.LorreNex.databinding.WebViewBinding;
import com.LorreNex.databinding.rawContactListItem;
import com.LorreNex.databinding.rawRequestContactListItem;
import com.LorreNex.databinding.rawSearchContactListItem;

/**
 * Package-private, so only classes in the android.databinding package can reach it; it keeps no
 * instance state, so any two instances behave the same.
 */
class DataBinderMapper {
  /**
   * A static final int with the value 14, visible to the rest of the package; as a compile-time
   * constant it is inlined into any class that reads it, so a change only takes effect once those
   * readers are recompiled.
   */
  final static int TARGET_MIN_SDK = 14;

  /**
   * Empty constructor; there are no fields to set up, so instances cost nothing to create and are
   * interchangeable.
   */
  public DataBinderMapper() {
  }

  /**
   * Returns the binding for a single-root layout by delegating to the bind(View,
   * DataBindingComponent) method of the class chosen by layoutId. The view should be the root
   * inflated from that same layout. bindingComponent is passed through untouched, so whatever the
   * chosen bind method does with a null component applies here. For example, layoutId
   * R.layout.activity_login selects LoginActivityBinding.bind(view, bindingComponent), and its
   * result is returned typed as ViewDataBinding.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be compile-time constants, so this switch relies on every R.layout field
    // used here being a final int; duplicate ids would not compile, and the order of cases carries
    // no meaning. Class names do not always follow the layout name: layout_input_dialog binds
    // through NameBinding and bottom_sheet_for_list_view through CustomItemListBinding. Look up
    // the case rather than guessing from the file name.
    switch(layoutId) {
      case R.layout.activity_about:
        // Every case returns at once, so there is no fall-through between cases and each layout
        // reaches exactly one bind call.
        return AboutBinding.bind(view, bindingComponent);
      case R.layout.activity_change_email:
        return ChangeEmailBinding.bind(view, bindingComponent);
      case R.layout.activity_change_name:
        return ChangeNameBinding.bind(view, bindingComponent);
      case R.layout.activity_change_pwd:
        return ChangePwdBinding.bind(view, bindingComponent);
      case R.layout.activity_collaborate_confirmation:
        return ActivityCollaborateConfirmationBinding.bind(view, bindingComponent);
      case R.layout.activity_create_new_task:
        return CreateNewTaskBinding.bind(view, bindingComponent);
      case R.layout.activity_customize:
        return ActivityCustomizeBinding.bind(view, bindingComponent);
      case R.layout.activity_date_time:
        return DateTimeBinding.bind(view, bindingComponent);
      case R.layout.activity_do_now:
        return DoNowBinding.bind(view, bindingComponent);
      case R.layout.activity_forgot_pwd:
        return ForgotPwdBinding.bind(view, bindingComponent);
      case R.layout.activity_free_version:
        return FreeVersionBinding.bind(view, bindingComponent);
      case R.layout.activity_home:
        // activity_home binds through HomeActivityBinding, while app_bar_home, content_home and
        // nav_header_home each have their own case and binding class. Binding one of those layouts
        // on its own therefore yields its own binding type.
        return HomeActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_introduction:
        return IntroActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_language:
        return LanguageBinding.bind(view, bindingComponent);
      case R.layout.activity_layout_settings:
        return SettingsLayoutBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return LoginActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_logout:
        return LogoutBinding.bind(view, bindingComponent);
      case R.layout.activity_message:
        return MessageActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_settings:
        return SettingsBinding.bind(view, bindingComponent);
      case R.layout.activity_shopping_confirmation:
        return ActivityShoppingConfirmationBinding.bind(view, bindingComponent);
      case R.layout.activity_shopping_options:
        return ShoppingOptionBinding.bind(view, bindingComponent);
      case R.layout.activity_sign_up:
        return SignUpBinding.bind(view, bindingComponent);
      case R.layout.activity_splash:
        return SplashActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_start_page:
        return StartPageBinding.bind(view, bindingComponent);
      case R.layout.activity_synch:
        return SynchBinding.bind(view, bindingComponent);
      case R.layout.activity_task_detail:
        return TaskDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_task_settings:
        return TaskSettingBinding.bind(view, bindingComponent);
      case R.layout.activity_terms_condition:
        return TermsAndConditionBinding.bind(view, bindingComponent);
      case R.layout.activity_time_zone:
        return TimeZoneBinding.bind(view, bindingComponent);
      case R.layout.activity_webview:
        return WebViewBinding.bind(view, bindingComponent);
      case R.layout.app_bar_home:
        return AppBarHomeBinding.bind(view, bindingComponent);
      case R.layout.bottom_sheet_for_list_view:
        return CustomItemListBinding.bind(view, bindingComponent);
      case R.layout.contact_confirmation_dialog:
        return ContactConfirmationDialogBinding.bind(view, bindingComponent);
      case R.layout.content_home:
        return ContentHomeBinding.bind(view, bindingComponent);
      case R.layout.custom_item_for_assign_contact_list:
        return CustomItemForAssignContactListBinding.bind(view, bindingComponent);
      case R.layout.custom_item_for_list_selection:
        return CustomItemForListSelectionBinding.bind(view, bindingComponent);
      case R.layout.custom_item_for_share_user_list:
        return ShareListItemBinding.bind(view, bindingComponent);
      case R.layout.custom_item_for_shared_contacts:
        return CustomItemForSharedContactsBinding.bind(view, bindingComponent);
      case R.layout.custom_item_for_shoping_shared_contacts:
        return CustomItemForShopingSharedContactsBinding.bind(view, bindingComponent);
      case R.layout.dialog_delete_contact:
        return DialogDeleteContactBinding.bind(view, bindingComponent);
      case R.layout.dialog_layout_for_alert_message:
        return DialogLayoutForAlertMessageBinding.bind(view, bindingComponent);
      case R.layout.fragment_accepted_inbox:
        return InboxAcceptedFragmentBinding.bind(view, bindingComponent);
      case R.layout.fragment_date_picker:
        return DatePickerXmlBinding.bind(view, bindingComponent);
      case R.layout.fragment_do_now:
        return DoNowFragmentBinding.bind(view, bindingComponent);
      case R.layout.fragment_due_date:
        return DueDateFragmentBinding.bind(view, bindingComponent);
      case R.layout.fragment_due_date_tab:
        return DueDateTabBinding.bind(view, bindingComponent);
      case R.layout.fragment_general:
        return GeneralFragmentBinding.bind(view, bindingComponent);
      // fragment_general and fragment_general_new are separate layouts with separate binding
      // classes, so editing one case leaves the other unaffected.
      case R.layout.fragment_general_new:
        return GeneralFragmentBindingNew.bind(view, bindingComponent);
      case R.layout.fragment_inbox:
        return InboxFragmentBinding.bind(view, bindingComponent);
      case R.layout.fragment_inbox_base:
        return InboxBaseFragmentBinding.bind(view, bindingComponent);
      case R.layout.fragment_list:
        return ListFragmentBinding.bind(view, bindingComponent);
      case R.layout.fragment_list_projects:
        return ListProjectsBinding.bind(view, bindingComponent);
      case R.layout.fragment_main_contact:
        return ContactBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_contacts:
        return MyContactsBinding.bind(view, bindingComponent);
      // fragment_not_accepted_shared binds through AcceptedNotFragmentBinding, while
      // fragment_accepted_inbox above uses InboxAcceptedFragmentBinding; the class names do not
      // mirror each other.
      case R.layout.fragment_not_accepted_shared:
        return AcceptedNotFragmentBinding.bind(view, bindingComponent);
      case R.layout.fragment_priority:
        return PriorityFragmentBinding.bind(view, bindingComponent);
      case R.layout.fragment_priority_tab:
        return PriorityTabFragmentBinding.bind(view, bindingComponent);
      case R.layout.fragment_profile:
        return ProfileFragmentBinding.bind(view, bindingComponent);
      case R.layout.fragment_proposal_shopping_list:
        return ShoppingProposalListBinding.bind(view, bindingComponent);
      case R.layout.fragment_request_contacts:
        return RequestContactBinding.bind(view, bindingComponent);
      case R.layout.fragment_search_contacts:
        return SearchContactsBinding.bind(view, bindingComponent);
      case R.layout.fragment_settings:
        return SettingsFragmentBinding.bind(view, bindingComponent);
      case R.layout.fragment_shared_by_me:
        return SharedByMeFragmentBinding.bind(view, bindingComponent);
      case R.layout.fragment_shopping:
        return ShoppingFragmentBinding.bind(view, bindingComponent);
      case R.layout.fragment_shopping_list:
        return ShoppingListBinding.bind(view, bindingComponent);
      case R.layout.fragment_vp_intro:
        return VpFragmentBinding.bind(view, bindingComponent);
      case R.layout.layout_assign_task_dialog:
        return LayoutAssignTaskDialogBinding.bind(view, bindingComponent);
      // The layout name contains a double underscore. Both this case and the matching tag in
      // getLayoutId keep it, so renaming the file means changing both places along with the R
      // reference.
      case R.layout.layout_bottom__photo_dialog:
        return PhotoDialogBinding.bind(view, bindingComponent);
      case R.layout.layout_bottom_change_color:
        return ChangeColorBinding.bind(view, bindingComponent);
      case R.layout.layout_bottom_dialog:
        return DialogBinding.bind(view, bindingComponent);
      case R.layout.layout_bottom_project_dialog:
        return DialogProjectBinding.bind(view, bindingComponent);
      case R.layout.layout_bottom_shopping_dialog:
        return DialogShoppingBinding.bind(view, bindingComponent);
      case R.layout.layout_color_dialog:
        return ColorBinding.bind(view, bindingComponent);
      case R.layout.layout_color_item:
        return ColorItemBinding.bind(view, bindingComponent);
      case R.layout.layout_contact_request_reject_dialog:
        return LayoutContactRequestRejectDialogBinding.bind(view, bindingComponent);
      case R.layout.layout_empty:
        return LayoutEmptyBinding.bind(view, bindingComponent);
      case R.layout.layout_inbox_accept_dialog:
        return InboxAcceptDialogBinding.bind(view, bindingComponent);
      case R.layout.layout_inbox_item:
        return InboxItemBinding.bind(view, bindingComponent);
      case R.layout.layout_inbox_settings_dialog:
        return InboxDialogBinding.bind(view, bindingComponent);
      case R.layout.layout_input_dialog:
        return NameBinding.bind(view, bindingComponent);
      case R.layout.layout_message_box:
        return LayoutMessageBoxBinding.bind(view, bindingComponent);
      case R.layout.layout_new_task_dialog:
        // layout_new_task_dialog returns InboxNewTaskDialog, a binding class without the Binding
        // suffix; it is still returned as a ViewDataBinding like the others.
        return InboxNewTaskDialog.bind(view, bindingComponent);
      case R.layout.layout_project_item:
        return ProjectItemBinding.bind(view, bindingComponent);
      case R.layout.layout_setting_title_detail:
        return SettingTitleBinding.bind(view, bindingComponent);
      case R.layout.layout_settings_bottom:
        return SettingsBottomLayoutBinding.bind(view, bindingComponent);
      case R.layout.layout_share_list_dialog:
        return ShareListBinding.bind(view, bindingComponent);
      case R.layout.layout_shared_list_view_mode:
        return ShareTabListBinding.bind(view, bindingComponent);
      case R.layout.layout_shop_item:
        return ShopItemBinding.bind(view, bindingComponent);
      case R.layout.layout_shop_proposal_item:
        return ShopProposalItemBinding.bind(view, bindingComponent);
      case R.layout.layout_sort_by:
        return DialogSortByBinding.bind(view, bindingComponent);
      // layout_tab_item resolves to InboxAcceptDialogBindingNew, which is a different class from
      // the InboxAcceptDialogBinding returned for layout_inbox_accept_dialog above.
      case R.layout.layout_tab_item:
        return InboxAcceptDialogBindingNew.bind(view, bindingComponent);
      case R.layout.layout_task_item:
        return TaskItemBinding.bind(view, bindingComponent);
      case R.layout.layout_text_dialog:
        return LayoutTextDialogBinding.bind(view, bindingComponent);
      case R.layout.layout_time_item:
        return TimeItemBinding.bind(view, bindingComponent);
      case R.layout.nav_header_home:
        return HeaderBinding.bind(view, bindingComponent);
      // These three binding classes start with a lowercase letter, but they are ordinary class
      // names and bind is their static method like everywhere else.
      case R.layout.raw_contact_list_item:
        return rawContactListItem.bind(view, bindingComponent);
      case R.layout.raw_request_contact_item_list:
        return rawRequestContactListItem.bind(view, bindingComponent);
      case R.layout.raw_searched_contacts_item:
        return rawSearchContactListItem.bind(view, bindingComponent);
      case R.layout.shopping_view:
        // shopping_view maps to SharedShoppingListViewModeBinding, whereas
        // layout_shared_list_view_mode above maps to ShareTabListBinding; the similar names belong
        // to different layouts.
        return SharedShoppingListViewModeBinding.bind(view, bindingComponent);
      case R.layout.tool_bar_custom:
        return ToolbarBinding.bind(view, bindingComponent);
      case R.layout.toolbar_title_center_custom:
        return ToolbarCenterTitleBinding.bind(view, bindingComponent);
    }
    // Reached for any id not listed above, such as the 0 that getLayoutId returns for a null or
    // unknown tag. Callers get null rather than an exception, so they have to check the result.
    return null;
  }

  /**
   * Overload taking several root views; it returns null for any views array and any layoutId,
   * including ids that the single-view method above does bind.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Maps the tag string on a binding layout's root view back to its layout resource id. Tags have
   * the form "layout/<name>_0" and map to R.layout.<name>; for example, "layout/activity_login_0"
   * yields R.layout.activity_login. The value 0 means no match, and Android never assigns 0 as a
   * resource id, so it cannot be mistaken for a real layout.
   */
  int getLayoutId(String tag) {
    // This check must come first: a Java switch on a null String throws NullPointerException, so
    // without it a view with no tag would crash instead of yielding 0.
    if (tag == null) {
      return 0;
    }
    // A String switch compares by hashCode and then equals, so matching is exact and
    // case-sensitive; "layout/activity_login_1" or "Layout/activity_login_0" both fall through to
    // 0. Case order here differs from getDataBinder and carries no meaning. A layout added to only
    // one of the two switches can be bound by id but not found by tag, or the reverse.
    switch(tag) {
      case "layout/layout_bottom_dialog_0":
        return R.layout.layout_bottom_dialog;
      case "layout/layout_text_dialog_0":
        return R.layout.layout_text_dialog;
      case "layout/layout_share_list_dialog_0":
        return R.layout.layout_share_list_dialog;
      case "layout/layout_sort_by_0":
        return R.layout.layout_sort_by;
      case "layout/layout_shared_list_view_mode_0":
        return R.layout.layout_shared_list_view_mode;
      case "layout/activity_task_settings_0":
        return R.layout.activity_task_settings;
      case "layout/activity_sign_up_0":
        return R.layout.activity_sign_up;
      case "layout/layout_shop_item_0":
        return R.layout.layout_shop_item;
      case "layout/activity_forgot_pwd_0":
        return R.layout.activity_forgot_pwd;
      case "layout/fragment_do_now_0":
        return R.layout.fragment_do_now;
      case "layout/activity_about_0":
        return R.layout.activity_about;
      case "layout/activity_customize_0":
        return R.layout.activity_customize;
      case "layout/fragment_main_contact_0":
        return R.layout.fragment_main_contact;
      case "layout/custom_item_for_share_user_list_0":
        return R.layout.custom_item_for_share_user_list;
      case "layout/fragment_request_contacts_0":
        return R.layout.fragment_request_contacts;
      case "layout/layout_message_box_0":
        return R.layout.layout_message_box;
      case "layout/custom_item_for_assign_contact_list_0":
        return R.layout.custom_item_for_assign_contact_list;
      case "layout/activity_free_version_0":
        return R.layout.activity_free_version;
      case "layout/bottom_sheet_for_list_view_0":
        return R.layout.bottom_sheet_for_list_view;
      case "layout/fragment_vp_intro_0":
        return R.layout.fragment_vp_intro;
      case "layout/fragment_not_accepted_shared_0":
        return R.layout.fragment_not_accepted_shared;
      case "layout/fragment_due_date_0":
        return R.layout.fragment_due_date;
      case "layout/fragment_general_0":
        return R.layout.fragment_general;
      case "layout/fragment_search_contacts_0":
        return R.layout.fragment_search_contacts;
      case "layout/layout_bottom_shopping_dialog_0":
        return R.layout.layout_bottom_shopping_dialog;
      case "layout/layout_task_item_0":
        return R.layout.layout_task_item;
      case "layout/fragment_list_0":
        return R.layout.fragment_list;
      case "layout/activity_layout_settings_0":
        return R.layout.activity_layout_settings;
      case "layout/fragment_proposal_shopping_list_0":
        return R.layout.fragment_proposal_shopping_list;
      case "layout/activity_start_page_0":
        return R.layout.activity_start_page;
      case "layout/custom_item_for_shoping_shared_contacts_0":
        return R.layout.custom_item_for_shoping_shared_contacts;
      case "layout/activity_shopping_options_0":
        return R.layout.activity_shopping_options;
      case "layout/nav_header_home_0":
        return R.layout.nav_header_home;
      case "layout/activity_language_0":
        return R.layout.activity_language;
      case "layout/activity_introduction_0":
        return R.layout.activity_introduction;
      case "layout/fragment_shared_by_me_0":
        return R.layout.fragment_shared_by_me;
      case "layout/activity_change_pwd_0":
        return R.layout.activity_change_pwd;
      case "layout/activity_settings_0":
        return R.layout.activity_settings;
      case "layout/activity_change_name_0":
        return R.layout.activity_change_name;
      case "layout/fragment_inbox_base_0":
        return R.layout.fragment_inbox_base;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/app_bar_home_0":
        return R.layout.app_bar_home;
      case "layout/layout_inbox_item_0":
        return R.layout.layout_inbox_item;
      case "layout/layout_empty_0":
        return R.layout.layout_empty;
      case "layout/custom_item_for_list_selection_0":
        return R.layout.custom_item_for_list_selection;
      case "layout/fragment_my_contacts_0":
        return R.layout.fragment_my_contacts;
      case "layout/activity_message_0":
        return R.layout.activity_message;
      case "layout/layout_new_task_dialog_0":
        return R.layout.layout_new_task_dialog;
      case "layout/activity_do_now_0":
        return R.layout.activity_do_now;
      case "layout/layout_assign_task_dialog_0":
        return R.layout.layout_assign_task_dialog;
      case "layout/toolbar_title_center_custom_0":
        return R.layout.toolbar_title_center_custom;
      case "layout/fragment_accepted_inbox_0":
        return R.layout.fragment_accepted_inbox;
      case "layout/tool_bar_custom_0":
        return R.layout.tool_bar_custom;
      case "layout/layout_setting_title_detail_0":
        return R.layout.layout_setting_title_detail;
      case "layout/activity_home_0":
        return R.layout.activity_home;
      case "layout/layout_project_item_0":
        return R.layout.layout_project_item;
      case "layout/raw_searched_contacts_item_0":
        return R.layout.raw_searched_contacts_item;
      case "layout/raw_request_contact_item_list_0":
        return R.layout.raw_request_contact_item_list;
      case "layout/fragment_due_date_tab_0":
        return R.layout.fragment_due_date_tab;
      case "layout/activity_terms_condition_0":
        return R.layout.activity_terms_condition;
      case "layout/layout_input_dialog_0":
        return R.layout.layout_input_dialog;
      case "layout/content_home_0":
        return R.layout.content_home;
      case "layout/fragment_inbox_0":
        return R.layout.fragment_inbox;
      // The double underscore in this tag must match the layout file name exactly, since the match
      // is by string equality.
      case "layout/layout_bottom__photo_dialog_0":
        return R.layout.layout_bottom__photo_dialog;
      case "layout/shopping_view_0":
        return R.layout.shopping_view;
      case "layout/custom_item_for_shared_contacts_0":
        return R.layout.custom_item_for_shared_contacts;
      case "layout/fragment_shopping_0":
        return R.layout.fragment_shopping;
      case "layout/activity_collaborate_confirmation_0":
        return R.layout.activity_collaborate_confirmation;
      case "layout/dialog_delete_contact_0":
        return R.layout.dialog_delete_contact;
      case "layout/fragment_general_new_0":
        return R.layout.fragment_general_new;
      case "layout/layout_color_dialog_0":
        return R.layout.layout_color_dialog;
      case "layout/fragment_settings_0":
        return R.layout.fragment_settings;
      case "layout/layout_bottom_project_dialog_0":
        return R.layout.layout_bottom_project_dialog;
      case "layout/layout_tab_item_0":
        return R.layout.layout_tab_item;
      case "layout/layout_inbox_settings_dialog_0":
        return R.layout.layout_inbox_settings_dialog;
      case "layout/fragment_list_projects_0":
        return R.layout.fragment_list_projects;
      case "layout/activity_time_zone_0":
        return R.layout.activity_time_zone;
      case "layout/fragment_date_picker_0":
        return R.layout.fragment_date_picker;
      case "layout/activity_webview_0":
        return R.layout.activity_webview;
      case "layout/activity_logout_0":
        return R.layout.activity_logout;
      case "layout/activity_shopping_confirmation_0":
        return R.layout.activity_shopping_confirmation;
      case "layout/layout_bottom_change_color_0":
        return R.layout.layout_bottom_change_color;
      case "layout/activity_create_new_task_0":
        return R.layout.activity_create_new_task;
      case "layout/layout_contact_request_reject_dialog_0":
        return R.layout.layout_contact_request_reject_dialog;
      case "layout/activity_date_time_0":
        return R.layout.activity_date_time;
      case "layout/contact_confirmation_dialog_0":
        return R.layout.contact_confirmation_dialog;
      case "layout/activity_splash_0":
        return R.layout.activity_splash;
      case "layout/layout_inbox_accept_dialog_0":
        return R.layout.layout_inbox_accept_dialog;
      case "layout/activity_task_detail_0":
        return R.layout.activity_task_detail;
      case "layout/layout_settings_bottom_0":
        return R.layout.layout_settings_bottom;
      case "layout/fragment_shopping_list_0":
        return R.layout.fragment_shopping_list;
      case "layout/dialog_layout_for_alert_message_0":
        return R.layout.dialog_layout_for_alert_message;
      case "layout/raw_contact_list_item_0":
        return R.layout.raw_contact_list_item;
      case "layout/fragment_profile_0":
        return R.layout.fragment_profile;
      case "layout/activity_synch_0":
        return R.layout.activity_synch;
      case "layout/layout_color_item_0":
        return R.layout.layout_color_item;
      case "layout/fragment_priority_tab_0":
        return R.layout.fragment_priority_tab;
      case "layout/layout_shop_proposal_item_0":
        return R.layout.layout_shop_proposal_item;
      case "layout/layout_time_item_0":
        return R.layout.layout_time_item;
      case "layout/fragment_priority_0":
        return R.layout.fragment_priority;
      case "layout/activity_change_email_0":
        // A new entry can go anywhere in this switch because the labels are distinct strings; a
        // repeated label would not compile.
        return R.layout.activity_change_email;
    }
    // Reached for every tag not listed, including tags from layouts outside this mapping. If this
    // 0 is passed on to getDataBinder, that method returns null.
    return 0;
  }

  /**
   * Returns the name stored at position id of the name table, or null when id lies outside it. The
   * table holds 64 names, so valid ids run from 0 through 63: id 0 gives "_all", id 1 gives
   * "Color" and id 63 gives "url", while 64 or -1 gives null.
   */
  String convertBrIdToString(int id) {
    // Both bounds matter: without this check, a negative id or one equal to the length would throw
    // ArrayIndexOutOfBoundsException. Reading sKeys here is also what first triggers
    // initialization of InnerBrLookup.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The id is used directly as an index, so the result depends only on an entry's position in
    // sKeys, not on its text.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Keeping the table in a private nested class defers building the array until
   * convertBrIdToString first touches sKeys. The JVM runs this class's static initializer once, on
   * that first access, and handles concurrent first calls itself.
   */
  private static class InnerBrLookup {
    /**
     * Position is meaning here: each name's index is the id that convertBrIdToString maps to it,
     * so inserting, removing or reordering an entry shifts every later name. "_all" sits at index
     * 0, ahead of everything. The rest run capitalized names first and lowercase ones after, each
     * group alphabetical: "Color" at 1, "adapter" at 19 and "url" at 63. A duplicate entry would
     * give two ids the same name.
     */
    static String[] sKeys = new String[]{
            "_all"
            ,"Color"
            ,"ColorList"
            ,"CreateNewTaskObj"
            ,"DoNowObj"
            ,"DueDateTab"
            ,"GeneralFragment"
            ,"HighPriorityFragment"
            ,"InboxNewTaskList"
            ,"Item"
            ,"Profile"
            ,"Project"
            ,"ProjectList"
            ,"ShareList"
            ,"SharedTab"
            ,"SharedTabList"
            ,"ShoppingListFragment"
            ,"TaskDetailObj"
            ,"TaskObj"
            ,"adapter"
            ,"assignTaskViewModel"
            ,"colorListAdapter"
            ,"colorName"
            ,"constants"
            ,"contactAdapter"
            ,"contactList"
            ,"contacts"
            ,"dateTimeObj"
            ,"doNowList"
            ,"email"
            ,"fragment"
            ,"home"
            ,"homeDialog"
            ,"homeactivity"
            ,"inboxListAdapter"
            ,"isGoogleSignIn"
            ,"isVisible"
            ,"items"
            ,"name"
            ,"okclickListener"
            ,"profile"
            ,"projectListAdapter"
            ,"requestContactAdapter"
            ,"requestObj"
            ,"searchAdapter"
            ,"setting"
            ,"settingsData"
            ,"shareListAdapter"
            ,"sharedByMeViewModel"
            ,"sharedTabAdapter"
            ,"shopObj"
            ,"shoppingItemName"
            ,"shoppingItems"
            ,"shoppingListAdapter"
            ,"shoppingProposalListFragment"
            ,"startPageObj"
            ,"tabDialog"
            ,"tabObj"
            ,"tabsListModel"
            ,"taskListAdapter"
            ,"timeAdapter"
            ,"timeObj"
            ,"timeZoneObj"
            ,"url"
    };
  }
}

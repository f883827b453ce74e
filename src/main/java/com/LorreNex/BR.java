/*
 * Assigns fixed integer ids to bindable variable and property names for the data binding layer;
 * binding classes switch on these ids in setVariable and pass them to notifyPropertyChanged, and
 * each constant is distinct, running in order from 0 to 63.
 */
package com.LorreNex;

public class BR {
  /**
   * Zero stands for a change to the whole observed object rather than to one property; the
   * onChange handlers in the binding classes mark themselves dirty only when they receive this id.
   */
  public static final int _all = 0;

  public static final int Color = 1;

  public static final int ColorList = 2;

  public static final int CreateNewTaskObj = 3;

  public static final int DoNowObj = 4;

  public static final int DueDateTab = 5;

  public static final int GeneralFragment = 6;

  public static final int HighPriorityFragment = 7;

  public static final int InboxNewTaskList = 8;

  public static final int Item = 9;

  public static final int Profile = 10;

  public static final int Project = 11;

  public static final int ProjectList = 12;

  public static final int ShareList = 13;

  public static final int SharedTab = 14;

  public static final int SharedTabList = 15;

  public static final int ShoppingListFragment = 16;

  public static final int TaskDetailObj = 17;

  public static final int TaskObj = 18;

  public static final int adapter = 19;

  public static final int assignTaskViewModel = 20;

  public static final int colorListAdapter = 21;

  public static final int colorName = 22;

  public static final int constants = 23;

  public static final int contactAdapter = 24;

  public static final int contactList = 25;

  public static final int contacts = 26;

  public static final int dateTimeObj = 27;

  public static final int doNowList = 28;

  public static final int email = 29;

  public static final int fragment = 30;

  public static final int home = 31;

  public static final int homeDialog = 32;

  public static final int homeactivity = 33;

  public static final int inboxListAdapter = 34;

  public static final int isGoogleSignIn = 35;

  public static final int isVisible = 36;

  public static final int items = 37;

  public static final int name = 38;

  public static final int okclickListener = 39;

  public static final int profile = 40;

  public static final int projectListAdapter = 41;

  public static final int requestContactAdapter = 42;

  public static final int requestObj = 43;

  public static final int searchAdapter = 44;

  public static final int setting = 45;

  public static final int settingsData = 46;

  public static final int shareListAdapter = 47;

  /**
   * AcceptedNotFragmentBinding matches 48 as a literal in setVariable and passes it to
   * notifyPropertyChanged when its view model is replaced, so renumbering this constant without
   * changing those literals would break that binding.
   */
  public static final int sharedByMeViewModel = 48;

  public static final int sharedTabAdapter = 49;

  public static final int shopObj = 50;

  public static final int shoppingItemName = 51;

  public static final int shoppingItems = 52;

  public static final int shoppingListAdapter = 53;

  public static final int shoppingProposalListFragment = 54;

  public static final int startPageObj = 55;

  public static final int tabDialog = 56;

  public static final int tabObj = 57;

  public static final int tabsListModel = 58;

  public static final int taskListAdapter = 59;

  public static final int timeAdapter = 60;

  public static final int timeObj = 61;

  public static final int timeZoneObj = 62;

  /**
   * This is the highest id; a new name needs a value no existing constant uses, because each
   * setVariable switch treats one id as one variable.
   */
  public static final int url = 63;
}

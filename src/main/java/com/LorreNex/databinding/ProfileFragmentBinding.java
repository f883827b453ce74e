/*
 * Binds the fragment_profile layout to four values (an email string, an image url, a
 * ProfileFragment and a name string) and pushes them into the views. Each setter stores its value,
 * sets one bit in the shared mDirtyFlags mask under a lock, and requests a rebind. executeBindings
 * later takes and clears that mask, then updates only the view groups whose bits are set: texts,
 * the profile image, fixed fonts and arrow icons, and click listeners that forward to methods on
 * the fragment. The static inflate and bind factories are the entry points, and the constructor
 * schedules the first full pass.
 */
package com.LorreNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.fragments.profile.ProfileFragment;
import com.lorrenex.utility.image.RoundedImageView;

/**
 * Keeps references to the profile screen's views and the four bound values. The 64-bit mDirtyFlags
 * mask records which values changed since the last executeBindings pass, using the bit layout in
 * the flag mapping at the end of the class.
 */
public class ProfileFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.relUser, 17);
    sViewsWithIds.put(R.id.linSettings, 18);
  }
  // views
  @NonNull
  public final RoundedImageView imgProfile;
  @NonNull
  public final LinearLayout linSettings;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final ImageView arrowChangePwd;
  @NonNull
  private final TextView textFreeVersion;
  @NonNull
  private final ImageView arrowFreeVersion;
  @NonNull
  private final TextView textAbout;
  @NonNull
  private final ImageView arrowAbout;
  @NonNull
  private final TextView textChangePwd;
  @NonNull
  private final ImageView arrowEmail;
  @NonNull
  private final TextView textEmail;
  @NonNull
  private final ImageView arrowName;
  @NonNull
  private final TextView textName;
  @NonNull
  public final RelativeLayout relAbout;
  @NonNull
  public final RelativeLayout relChangePwd;
  @NonNull
  public final RelativeLayout relEmail;
  @NonNull
  public final RelativeLayout relFreeVer;
  @NonNull
  public final RelativeLayout relName;
  @NonNull
  public final RelativeLayout relUser;
  // variables
   @Nullable
   private String mEmail;
   @Nullable
   private String mUrl;
   @Nullable
   private ProfileFragment mProfile;
   @Nullable
   private String mName;

   /**
    * Holds one cached listener per click target. Each is created the first time it is needed in
    * executeBindings and reused on later passes, with only its fragment reference replaced.
    */
   private OnClickListenerImpl5 mProfileOpenPhotoDialogAndroidViewViewOnClickListener;
   private OnClickListenerImpl4 mProfileOpenFreeVersionAndroidViewViewOnClickListener;
   private OnClickListenerImpl3 mProfileOpenAboutAndroidViewViewOnClickListener;
   private OnClickListenerImpl mProfileOpenChangePwdAndroidViewViewOnClickListener;
   private OnClickListenerImpl1 mProfileOpenChangeEmailAndroidViewViewOnClickListener;
   private OnClickListenerImpl2 mProfileOpenChangeNameAndroidViewViewOnClickListener;
  @Override
  public boolean setVariable(int variableId, @Nullable  Object variable) {
      boolean variableSet = true;
      if (29 == variableId) {
         setEmail((String) variable);
      }
      else if (63 == variableId) {
         setUrl((String) variable);
      }
      else if (10 == variableId) {
         setProfile((ProfileFragment) variable);
      }
      else if (38 == variableId) {
         setName((String) variable);
      }
      else {
         variableSet = false;
      }
        return variableSet;
  }
  /**
   * Stores the value, sets bit 0x1 under the lock, then requests a rebind, so the text is written
   * on the next executeBindings pass rather than at once. setUrl (0x2), setProfile (0x4) and
   * setName (0x8) follow the same pattern with their own bits.
   */
  public void setEmail(@Nullable String Email) {
     this.mEmail = Email;
     // The lock guards only the mask; the field assignment above happens outside it.
     synchronized (this) {
        mDirtyFlags |= 0x1L;
     }
     // Notifies registered property callbacks before the rebind is queued.
     notifyPropertyChanged(29);
     super.requestRebind();
  }
  @Nullable
  public String getEmail() {
     return mEmail;
  }
  public void setUrl(@Nullable String Url) {
     this.mUrl = Url;
     synchronized (this) {
        mDirtyFlags |= 0x2L;
     }
     notifyPropertyChanged(63);
     super.requestRebind();
  }
  @Nullable
  public String getUrl() {
     return mUrl;
  }
  /**
   * A new fragment, or null, changes where every click handler points. This happens on the next
   * pass through bit 0x4.
   */
  public void setProfile(@Nullable ProfileFragment Profile) {
     this.mProfile = Profile;
     synchronized (this) {
        mDirtyFlags |= 0x4L;
     }
     notifyPropertyChanged(10);
     super.requestRebind();
  }
  @Nullable
  public ProfileFragment getProfile() {
     return mProfile;
  }
  public void setName(@Nullable String Name) {
     this.mName = Name;
     synchronized (this) {
        mDirtyFlags |= 0x8L;
     }
     notifyPropertyChanged(38);
     super.requestRebind();
  }
  @Nullable
  public String getName() {
     return mName;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the mask under a single lock means a setter that runs after this point
    // sets its bit again and triggers another pass, so its change is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Copies the fields to locals so the whole pass works on one snapshot, even if a setter runs
    // at the same time.
    String Email = mEmail;
    String Url = mUrl;
    ProfileFragment Profile = mProfile;
    String Name = mName;

    android.view.View.OnClickListener profileOpenChangeEmailAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener profileOpenChangePwdAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener profileOpenChangeNameAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener profileOpenFreeVersionAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener profileOpenAboutAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener profileOpenPhotoDialogAndroidViewViewOnClickListener = null;

    // The listeners depend only on the profile bit (0x4) or a full invalidation (0x10).
    if ((dirtyFlags & 0x14L) != 0) {
        // When the fragment is null, every listener local stays null. The next block then removes
        // the click handlers instead of attaching ones that would call into a null fragment.
        if (Profile != null) {
            // read profile::openChangePwd(v)
            profileOpenChangePwdAndroidViewViewOnClickListener = (((mProfileOpenChangePwdAndroidViewViewOnClickListener == null) ? (mProfileOpenChangePwdAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mProfileOpenChangePwdAndroidViewViewOnClickListener).setValue(Profile));
            profileOpenChangeEmailAndroidViewViewOnClickListener = (((mProfileOpenChangeEmailAndroidViewViewOnClickListener == null) ? (mProfileOpenChangeEmailAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mProfileOpenChangeEmailAndroidViewViewOnClickListener).setValue(Profile));
            profileOpenChangeNameAndroidViewViewOnClickListener = (((mProfileOpenChangeNameAndroidViewViewOnClickListener == null) ? (mProfileOpenChangeNameAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mProfileOpenChangeNameAndroidViewViewOnClickListener).setValue(Profile));
            // read profile::openFreeVersion(v)
            profileOpenFreeVersionAndroidViewViewOnClickListener = (((mProfileOpenFreeVersionAndroidViewViewOnClickListener == null) ? (mProfileOpenFreeVersionAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mProfileOpenFreeVersionAndroidViewViewOnClickListener).setValue(Profile));
            // read profile::openAbout(v)
            profileOpenAboutAndroidViewViewOnClickListener = (((mProfileOpenAboutAndroidViewViewOnClickListener == null) ? (mProfileOpenAboutAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mProfileOpenAboutAndroidViewViewOnClickListener).setValue(Profile));
            // read profile::openPhotoDialog(v)
            profileOpenPhotoDialogAndroidViewViewOnClickListener = (((mProfileOpenPhotoDialogAndroidViewViewOnClickListener == null) ? (mProfileOpenPhotoDialogAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mProfileOpenPhotoDialogAndroidViewViewOnClickListener).setValue(Profile));
        }
    }
    // This is a separate test from the block above, so null listeners are still applied when the
    // fragment has been cleared.
    if ((dirtyFlags & 0x14L) != 0) {

        this.imgProfile.setOnClickListener(profileOpenPhotoDialogAndroidViewViewOnClickListener);
        this.relAbout.setOnClickListener(profileOpenAboutAndroidViewViewOnClickListener);
        this.relChangePwd.setOnClickListener(profileOpenChangePwdAndroidViewViewOnClickListener);
        this.relEmail.setOnClickListener(profileOpenChangeEmailAndroidViewViewOnClickListener);
        this.relFreeVer.setOnClickListener(profileOpenFreeVersionAndroidViewViewOnClickListener);
        this.relName.setOnClickListener(profileOpenChangeNameAndroidViewViewOnClickListener);
    }
    // Example: a mask of 0x2 (url only) or 0x12 (url plus full refresh) reloads the image. A null
    // Url is passed on to BindingUtils.setImage unchanged.
    if ((dirtyFlags & 0x12L) != 0) {

        com.lorrenex.custom.binders.BindingUtils.setImage(this.imgProfile, Url);
    }
    // The fonts and arrow icons depend on no variable, so they are applied only on a full
    // invalidation, which the constructor triggers once.
    if ((dirtyFlags & 0x10L) != 0) {

        com.lorrenex.custom.binders.BindingUtils.setImage(this.arrowChangePwd, R.drawable.ic_right_arrow);
        com.lorrenex.custom.binders.BindingUtils.setFont(this.textFreeVersion, "roboto.medium.ttf");
        com.lorrenex.custom.binders.BindingUtils.setImage(this.arrowFreeVersion, R.drawable.ic_right_arrow);
        com.lorrenex.custom.binders.BindingUtils.setFont(this.textAbout, "roboto.medium.ttf");
        com.lorrenex.custom.binders.BindingUtils.setImage(this.arrowAbout, R.drawable.ic_right_arrow);
        com.lorrenex.custom.binders.BindingUtils.setFont(this.textEmail, "roboto.medium.ttf");
        com.lorrenex.custom.binders.BindingUtils.setImage(this.arrowEmail, R.drawable.ic_right_arrow);
        com.lorrenex.custom.binders.BindingUtils.setFont(this.textName, "roboto.medium.ttf");
        com.lorrenex.custom.binders.BindingUtils.setImage(this.arrowName, R.drawable.ic_right_arrow);
        com.lorrenex.custom.binders.BindingUtils.setFont(this.textChangePwd, "roboto.medium.ttf");
    }
    // The email text updates on bit 0x1 or a full refresh. The name text below does the same on
    // 0x8 or 0x10.
    if ((dirtyFlags & 0x11L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.textEmail, Email);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.textName, Name);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private ProfileFragment value;
        /**
         * Returns null for a null fragment, so the caller's expression yields no listener.
         * Otherwise it returns this same instance, which lets one object serve every pass.
         */
        public OnClickListenerImpl5 setValue(ProfileFragment value) {
            this.value = value ;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click on imgProfile, with the clicked view, to the fragment stored by
            // the last setValue call.
            this.value.openPhotoDialog(view); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ProfileFragment value;
        public OnClickListenerImpl4 setValue(ProfileFragment value) {
            this.value = value ;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Fires from relFreeVer and forwards the clicked view to the fragment.
            this.value.openFreeVersion(view); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ProfileFragment value;
        public OnClickListenerImpl3 setValue(ProfileFragment value) {
            this.value = value ;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Fires from relAbout.
            this.value.openAbout(view); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ProfileFragment value;
        public OnClickListenerImpl setValue(ProfileFragment value) {
            this.value = value ;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Fires from relChangePwd.
            this.value.openChangePwd(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ProfileFragment value;
        public OnClickListenerImpl1 setValue(ProfileFragment value) {
            this.value = value ;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Fires from relEmail.
            this.value.openChangeEmail(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ProfileFragment value;
        public OnClickListenerImpl2 setValue(ProfileFragment value) {
            this.value = value ;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Fires from relName.
            this.value.openChangeName(view); 
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * mapBindings walks the root view and returns 19 slots, and the index read for each field
   * decides which view it gets. Each bound view's tag is cleared once that view has been found.
   */
  public ProfileFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count 19 covers slots 0 through 18. Slot 0 is the root layout, and slots 17 and 18 come
    // from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
    this.imgProfile = (RoundedImageView) bindings[1];
    this.imgProfile.setTag(null);
    this.linSettings = (LinearLayout) bindings[18];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.arrowChangePwd = (ImageView) bindings[10];
    this.arrowChangePwd.setTag(null);
    this.textFreeVersion = (TextView) bindings[12];
    this.textFreeVersion.setTag(null);
    this.arrowFreeVersion = (ImageView) bindings[13];
    this.arrowFreeVersion.setTag(null);
    this.textAbout = (TextView) bindings[15];
    this.textAbout.setTag(null);
    this.arrowAbout = (ImageView) bindings[16];
    this.arrowAbout.setTag(null);
    this.textEmail = (TextView) bindings[3];
    this.textEmail.setTag(null);
    this.arrowEmail = (ImageView) bindings[4];
    this.arrowEmail.setTag(null);
    this.textName = (TextView) bindings[6];
    this.textName.setTag(null);
    this.arrowName = (ImageView) bindings[7];
    this.arrowName.setTag(null);
    this.textChangePwd = (TextView) bindings[9];
    this.textChangePwd.setTag(null);
    this.relAbout = (RelativeLayout) bindings[14];
    this.relAbout.setTag(null);
    this.relChangePwd = (RelativeLayout) bindings[8];
    this.relChangePwd.setTag(null);
    this.relEmail = (RelativeLayout) bindings[2];
    this.relEmail.setTag(null);
    this.relFreeVer = (RelativeLayout) bindings[11];
    this.relFreeVer.setTag(null);
    this.relName = (RelativeLayout) bindings[5];
    this.relName.setTag(null);
    this.relUser = (RelativeLayout) bindings[17];
    // Links the root view to this binding. invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
        }
        return false;
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ProfileFragmentBinding>inflate(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container supplies layout params, then checks the result
        // through bind.
        return bind(inflater.inflate(R.layout.fragment_profile, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileFragmentBinding(bindingComponent, view);
    }
  /* flag mapping
        flag 0 (0x1L): email
        flag 1 (0x2L): url
        flag 2 (0x4L): profile
        flag 3 (0x8L): name
        flag 4 (0x10L): null
    flag mapping end*/
}

package app.integrity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenex.localpayplatform.R;

/**
 * All binding work goes through one dispatcher keyed by a reduced command code. Every public
 * override below passes its own fixed code.
 */
public class PermissionScreenBinding extends DialogPermissionBinding {
  /**
   * This layout has no included layouts, so mapping receives null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps view ids to slots in the bindings array. Slot 0 is the root, so the slots used here run
   * from 1 to 13.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Starts with every bit set so that everything counts as dirty. Reads and writes are made under
   * this object's lock.
   */
  public long dirtyFlags = -1L;
  
  private final RelativeLayout bindDialogTag;
  
  static {
    // Each slot number here must match the cast at the same index in the constructor. A mismatch
    // throws ClassCastException.
    sViewsWithIds.put(R.id.iv_logo, 1);
    sViewsWithIds.put(R.id.tv_permission_title, 2);
    sViewsWithIds.put(R.id.tv_permission_desc, 3);
    sViewsWithIds.put(R.id.lv_permission, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.tv_permission_caution, 6);
    sViewsWithIds.put(R.id.dot1, 7);
    sViewsWithIds.put(R.id.tv_permission_caution1, 8);
    sViewsWithIds.put(R.id.dot2, 9);
    sViewsWithIds.put(R.id.tv_permission_caution2, 10);
    sViewsWithIds.put(R.id.dot3, 11);
    sViewsWithIds.put(R.id.tv_permission_caution3, 12);
    sViewsWithIds.put(R.id.btn_permission_allow, 13);
  }
  
  public PermissionScreenBinding(DataBindingComponent bindingComponent, View root) {
    // The array size of 14 is the highest slot plus one. It must grow with any view added to the
    // map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  
  private PermissionScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must follow the superclass constructor's parameters, not the slot order.
    super(bindingComponent, root, 0, (AppCompatButton)bindings[13], (View)bindings[5], (View)bindings[7], (View)bindings[9], (View)bindings[11], (AppCompatImageView)bindings[1], (ListView)bindings[4], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[12], (TextView)bindings[3], (AppCompatTextView)bindings[2]);
    this.bindDialogTag = (RelativeLayout)bindings[0];
    // Clears the tag on the root layout once its views have been mapped.
    this.bindDialogTag.setTag(null);
    setRootTag(root);
    // Done last, so that the first pass rebinds everything after the fields are set.
    invalidateAll();
  }
  
  // Runs the binding operation selected by the reduced command code.
  private Object handleBindingCommand(int command, Object... args) {
    Boolean result = null;
    // The divisor comes from an XOR with a value held elsewhere, and the remainder selects the
    // case. A negative command gives a negative remainder and falls to the default. A divisor of
    // zero would throw ArithmeticException.
    int key = command % (0xbba8b32 ^ DispatchConstants.getValue());
    switch (key) {
      // Clears every dirty flag.
      case 3:
        synchronized (this) {
          this.dirtyFlags = 0L;
        } 
        break;
      // The flags are read under the lock, and the result is reported after the lock is released.
      case 8: {
        boolean pending;
        synchronized (this) {
          pending = this.dirtyFlags != 0L;
        } 
        result = pending;
        break;
      }
      // Marks state dirty under the lock. The rebind is requested outside it.
      case 9:
        synchronized (this) {
          this.dirtyFlags = 2L;
        } 
        requestRebind();
        break;
      // Reads the field-change arguments but always reports false, so no field change triggers a
      // rebind.
      case 10: {
        ((Integer) args[0]).intValue();
        Object object = args[1];
        ((Integer) args[2]).intValue();
        result = Boolean.valueOf(false);
        break;
      }
      case 18: {
        int variableId = ((Integer) args[0]).intValue();
        Object variable = args[1];
        boolean bool = false;
        // Only variable id 2 is accepted. Any other id leaves the result false.
        if (2 == variableId) {
          setViewModel((PermissionViewModel)variable);
          bool = true;
        } 
        result = Boolean.valueOf(bool);
        break;
      }
      // Stores the view model without marking anything dirty or requesting a rebind.
      case 28:
        this.viewModel = (PermissionViewModel)args[0];
        break;
      // Passes the reduced key on to the superclass, not the original command.
      default:
        return super.dispatchCall(key, args);
    } 
    return result;
  }
  
  @Override
  public Object dispatchCall(int command, Object... args) {
    return handleBindingCommand(command, args);
  }
  
  @Override
  protected void executeBindings() {
    handleBindingCommand(233553);
  }
  
  @Override
  public boolean hasPendingBindings() {
    // This code must reduce to a case that sets the result. A null result would throw
    // NullPointerException when it is unboxed.
    return ((Boolean)handleBindingCommand(415727)).booleanValue();
  }
  
  @Override
  public void invalidateAll() {
    handleBindingCommand(284940);
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return ((Boolean)handleBindingCommand(378361, new Object[] { Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId) })).booleanValue();
  }
  
  @Override
  public void setViewModel(PermissionViewModel viewModel) {
    handleBindingCommand(4699, new Object[] { viewModel });
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return ((Boolean)handleBindingCommand(266265, new Object[] { Integer.valueOf(variableId), variable })).booleanValue();
  }
}

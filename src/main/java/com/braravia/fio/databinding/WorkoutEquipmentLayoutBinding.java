/*
 * Binds the workout_equipment_layout layout, a LinearLayout root holding a FlowLayout. Both
 * inflate overloads build the root without attaching it, optionally add it to the parent, and pass
 * it to bind. bind checks for the FlowLayout and casts the root.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.nex3z.flowlayout.FlowLayout;

public final class WorkoutEquipmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout equipmentFlowLayout;

  private WorkoutEquipmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout equipmentFlowLayout) {
    this.rootView = rootView;
    this.equipmentFlowLayout = equipmentFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutEquipmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutEquipmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so LayoutInflater can still use parent to build the
    // root's layout params, while addView below does the attaching. When parent is null, the
    // root's layout params are not created from it.
    View root = inflater.inflate(R.layout.workout_equipment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutEquipmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.equipment_flow_layout;
      FlowLayout equipmentFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (equipmentFlowLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new WorkoutEquipmentLayoutBinding((LinearLayout) rootView, equipmentFlowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Groups ActionItems into a numbered chain with an orientation, solves their positions in a
 * LinearSystem2, and merges chains into a head chain. solve adds every widget to the system and
 * runs ChainSolver when the first widget's chain style for that orientation is above zero. It
 * returns the first widget's solved extent. prune folds a group's widgets into the group named by
 * headId and drops emptied groups from the list.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ChainGroup {
  /**
   * Shared by all groups; each constructor takes the current value and then increments it, so ids
   * start at 0.
   */
  public static int nextId = 0;
  public ArrayList<ActionItem> widgets = new ArrayList<ActionItem>();
  public int id = -1;
  public int orientation = 0;
  public ArrayList<ChainLink> links = null;
  /**
   * Id of the group this one was linked into, or -1 while unlinked.
   */
  public int headId = -1;

  public ChainGroup(int orientation) {
    id = nextId++;
    this.orientation = orientation;
  }

  public int getId() {
    return id;
  }

  public int getOrientation() {
    return orientation;
  }

  public final String orientationName() {
    if (orientation == 0) {
      return "Horizontal";
    } else if (orientation == 1) {
      return "Vertical";
    } else if (orientation == 2) {
      return "Both";
    }
    return "Unknown";
  }

  @Override
  public String toString() {
    String result = orientationName() + " [" + id + "] <";
    for (ActionItem widget : widgets) {
      result += " " + widget.getName();
    }
    result += " >";

    return result;
  }

  /**
   * Returns false without adding when the widget is already present by equals; otherwise appends
   * in insertion order.
   */
  public boolean addWidget(ActionItem widget) {
    if (widgets.contains(widget)) {
      return false;
    }
    widgets.add(widget);
    return true;
  }


  /**
   * Copies every widget into the target group and records the target's id in each widget's
   * horizontal group id when orientation is 0, or in its vertical group id otherwise, then points
   * headId at the target.
   */
  public void linkChain(int orientation, ChainGroup horizontalChain) {
    for (ActionItem widget : widgets) {
      horizontalChain.addWidget(widget);
      if (orientation == 0) {
        widget.horizontalGroupId = horizontalChain.getId();
      }
      else {
        widget.verticalGroupId = horizontalChain.getId();
      }
    }
    headId = horizontalChain.id;
  }

  /**
   * Expects a non-empty list, since it reads the first widget's event. The system is reset before
   * and after solving. A solver exception is only printed, and the anchors are still read. The
   * result is right minus left for orientation 0 and bottom minus top otherwise: left 10 and right
   * 250 give 240.
   */
  public final int solveChain(LinearSystem2 system, ArrayList<ActionItem> widgets, int orientation) {
    ActionEvent first = (ActionEvent) widgets.get(0).getEvent();
    system.reset();

    first.addToSystem(system, false);
    for (int i = 0; i < widgets.size(); i++) {
      ActionItem widget = widgets.get(i);
      widget.addToSystem(system, false);
    }
    if (orientation == 0 && first.horizontalChainStyle > 0) {
      ChainSolver.solveChain(first, system, widgets, 0);
    }
    if (orientation == 1 && first.verticalChainStyle > 0) {
      ChainSolver.solveChain(first, system, widgets, 1);
    }

    try {
      system.solveSystem();
    } catch (Exception e) {
      e.printStackTrace();
    }

    links = new ArrayList<ChainLink>();
    for (int i = 0; i < widgets.size(); i++) {
      ActionItem widget = widgets.get(i);
      ChainLink link = new ChainLink(widget, system, orientation);
      links.add(link);
    }
    if (orientation == 0) {
      int left = system.getVariable(first.left);
      int right = system.getVariable(first.right);
      system.reset();
      return right - left;
    }
    else {
      int top = system.getVariable(first.top);
      int bottom = system.getVariable(first.bottom);
      system.reset();
      return bottom - top;
    }
  }

  /**
   * An empty group returns 0 without touching the system.
   */
  public int solve(LinearSystem2 system, int orientation) {
    if (widgets.size() == 0) {
      return 0;
    }
    return solveChain(system, widgets, orientation);
  }

  public void setOrientation(int orientation) {
    this.orientation = orientation;
  }

  public void setResolved(boolean resolved) {

  }

  public class ChainLink {
    public ChainLink(ActionItem w, LinearSystem2 system, int orientation) {
      // Reads the solved values of the widget's anchors.
      new WeakReference<ActionItem>(w);
      system.getVariable(w.left);
      system.getVariable(w.top);
      system.getVariable(w.right);
      system.getVariable(w.bottom);
      system.getVariable(w.baseline);
    }
  }

  /**
   * A linked, non-empty group copies its widgets into its head group if that group is in the list;
   * a group with no widgets removes itself from the list.
   */
  public void prune(ArrayList<ChainGroup> chainGroups) {
    int count = widgets.size();
    if (headId != -1 && count > 0) {
      for (int j = 0; j < chainGroups.size(); j++) {
        ChainGroup group = chainGroups.get(j);
        if (headId == group.id) {
          linkChain(orientation, group);
        }
      }
    }
    if (count == 0) {
      chainGroups.remove(this);
    }
  }
}

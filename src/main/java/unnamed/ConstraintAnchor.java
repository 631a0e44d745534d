/*
 * Represents one edge, center or baseline point of an owning ActionItem and its link to another
 * such point. connect records a target and also adds this anchor to the target's dependents set,
 * so each link is known from both ends, while reset removes that back-reference and clears the
 * margins and the resolved value. canConnect decides which anchor types may be linked, and
 * getMargin picks the margin to apply from the visibility of the owner and of the target's owner.
 * A final value can be stored directly as resolved, and updateDependents hands the owners of
 * linked anchors to SolverUtil.findDependents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class ConstraintAnchor {
   /**
    * Only meaningful while resolved is true; getFinalValue reports 0 in every other case.
    */
   public int finalValue;
   public final ActionItem owner;
   public boolean resolved;
   public SolverVariable solverVariable;
   /**
    * The anchor this one is linked to, or null when unconnected; connect and reset keep the
    * target's dependents set in step with this field.
    */
   public ConstraintAnchor target;
   public final ConstraintAnchor.AnchorType type;
   /**
    * Anchors whose target is this one; connect creates the set on demand and reset sets it back to
    * null once the last entry is removed, so callers must treat null the same as empty.
    */
   public HashSet<ConstraintAnchor> dependents = null;
   public int margin = 0;
   /**
    * Margin used instead of margin when the target's owner has visibility 8; -1 means none was
    * given.
    */
   public int goneMargin = -1;

   public ConstraintAnchor(ActionItem owner, ConstraintAnchor.AnchorType type) {
      this.owner = owner;
      this.type = type;
   }

   /**
    * Passes the owner of each anchor linked to this one to SolverUtil.findDependents with the same
    * orientation, group list and root group; nothing happens when there are no dependents.
    */
   public void updateDependents(int orientation, ArrayList<ChainGroup> chainGroups, ChainGroup rootGroup) {
      if(this.dependents != null) {
         Iterator iterator = this.dependents.iterator();

         while(iterator.hasNext()) {
            ConstraintAnchor anchor = (ConstraintAnchor)iterator.next();
            SolverUtil.findDependents(anchor.owner, orientation, chainGroups, rootGroup);
         }
      }

   }

   public int getFinalValue() {
      return !this.resolved?0:this.finalValue;
   }

   public int getMargin() {
      // visibility 8 means the widget is gone
      if(this.owner.getVisibility() == 8) {
         return 0;
      } else if(this.goneMargin > -1 && this.target != null && this.target.owner.getVisibility() == 8) {
         return this.goneMargin;
      } else {
         return this.margin;
      }
   }

   /**
    * Returns the opposite edge on the same owner, so LEFT gives the right anchor and TOP the
    * bottom one; center, baseline and NONE anchors have no opposite and give null.
    */
   public ConstraintAnchor getSideAnchor() {
      switch(this.type) {
      case CENTER:
      case BASELINE:
      case CENTER_X:
      case CENTER_Y:
      case NONE:
         return null;
      case LEFT:
         return this.owner.rightAnchor;
      case RIGHT:
         return this.owner.leftAnchor;
      case TOP:
         return this.owner.bottomAnchor;
      case BOTTOM:
         return this.owner.topAnchor;
      default:
         throw new AssertionError(this.type.name());
      }
   }

   public ActionItem getOwner() {
       return this.owner;
   }

   public SolverVariable getSolverVariable() {
      return this.solverVariable;
   }

   public ConstraintAnchor getTarget() {
      return this.target;
   }

   public ConstraintAnchor.AnchorType getType() {
      return this.type;
   }

   /**
    * True as soon as one dependent has an opposite edge that is itself connected; dependents of
    * center or baseline type, whose side anchor is null, are passed over.
    */
   public boolean hasConnectedDependents() {
      if(this.dependents == null) {
         return false;
      } else {
         Iterator iterator = this.dependents.iterator();

         ConstraintAnchor actionItem;
         do {
            if(!iterator.hasNext()) {
               return false;
            }

            actionItem = (ConstraintAnchor)iterator.next();
         } while(actionItem.getSideAnchor() == null || !actionItem.getSideAnchor().isConnected());

         return true;
      }
   }

   public boolean hasDependents() {
      return this.dependents == null?false:this.dependents.size() > 0;
   }

   public boolean isResolved() {
      return this.resolved;
   }

   public boolean isConnected() {
      return this.target != null;
   }

   /**
    * Detaches from the target by removing this anchor from its dependents and dropping that set
    * when it becomes empty, then clears this anchor's own dependents, link, margins and resolved
    * value.
    */
   public void reset() {
      if(this.target != null && this.target.dependents != null) {
         this.target.dependents.remove(this);
         if(this.target.dependents.size() == 0) {
            this.target.dependents = null;
         }
      }

      this.dependents = null;
      this.target = null;
      this.margin = 0;
      this.goneMargin = -1;
      this.resetFinalResolution();
   }

   public void resetFinalResolution() {
      this.resolved = false;
      this.finalValue = 0;
   }

   public String toString() {
      return this.owner.getDebugName() + ":" + this.type.toString();
   }

   public HashSet<ConstraintAnchor> getDependents() {
      return this.dependents;
   }

   /**
    * Marks the anchor resolved, so getFinalValue returns this value until reset or
    * resetFinalResolution clears it.
    */
   public void setFinalValue(int value) {
      this.finalValue = value;
      this.resolved = true;
   }

   /**
    * An existing variable is reset and reused rather than replaced, so references to it held
    * elsewhere stay valid.
    */
   public void createSolverVariable(LinearSystem linearSystem) {
      if(this.solverVariable == null) {
         this.solverVariable = new SolverVariable(SolverVariable.Type.UNRESTRICTED, (String)null);
      } else {
         this.solverVariable.reset();
      }

   }

   /**
    * A null anchor disconnects through reset and still returns true. Without forceConnect an
    * incompatible type returns false and leaves every field unchanged. A margin of zero or below
    * is stored as 0, for example -4 becomes 0, while goneMargin is kept exactly as given.
    */
   public boolean connect(ConstraintAnchor anchor, int margin, int goneMargin, boolean forceConnect) {
      if(anchor == null) {
         this.reset();
         return true;
      } else if(!forceConnect && !this.canConnect(anchor)) {
         return false;
      } else {
         this.target = anchor;
         if(this.target.dependents == null) {
            this.target.dependents = new HashSet();
         }

         if(this.target.dependents != null) {
            this.target.dependents.add(this);
         }

         if(margin > 0) {
            this.margin = margin;
         } else {
            this.margin = 0;
         }

         this.goneMargin = goneMargin;
         return true;
      }
   }

   /**
    * Equal types may always link except BASELINE, which needs both owners to have a baseline.
    * CENTER links to any type but BASELINE, CENTER_X and CENTER_Y; LEFT and RIGHT link to LEFT or
    * RIGHT, plus CENTER_X on a Guideline, and TOP and BOTTOM likewise with CENTER_Y. For example
    * TOP to a Guideline's CENTER_Y is true, but TOP to another owner's CENTER_Y is false.
    */
   public boolean canConnect(ConstraintAnchor anchor) {
      if(anchor == null) {
         return false;
      } else {
         ConstraintAnchor.AnchorType targetType = anchor.getType();
         if(targetType == this.type) {
            return this.type != ConstraintAnchor.AnchorType.BASELINE || anchor.getOwner().hasBaseline() && this.getOwner().hasBaseline();
         } else {
            switch(this.type) {
            case CENTER:
               return targetType != ConstraintAnchor.AnchorType.BASELINE && targetType != ConstraintAnchor.AnchorType.CENTER_X && targetType != ConstraintAnchor.AnchorType.CENTER_Y;
            case LEFT:
            case RIGHT:
               boolean isCompatible = targetType == ConstraintAnchor.AnchorType.LEFT || targetType == ConstraintAnchor.AnchorType.RIGHT;
               if(anchor.getOwner() instanceof Guideline) {
                  return isCompatible || targetType == ConstraintAnchor.AnchorType.CENTER_X;
               }

               return isCompatible;
            case TOP:
            case BOTTOM:
               boolean isVerticalCompatible = targetType == ConstraintAnchor.AnchorType.TOP || targetType == ConstraintAnchor.AnchorType.BOTTOM;
               if(anchor.getOwner() instanceof Guideline) {
                  return isVerticalCompatible || targetType == ConstraintAnchor.AnchorType.CENTER_Y;
               }

               return isVerticalCompatible;
            case BASELINE:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
               return false;
            default:
               throw new AssertionError(this.type.name());
            }
         }
      }
   }

   /**
    * Where an anchor sits on its owner; the switches in this class fall to a default that throws
    * AssertionError, so any added constant must be handled in each of them.
    */
   public static enum AnchorType {
      NONE,
      LEFT,
      TOP,
      RIGHT,
      BOTTOM,
      BASELINE,
      CENTER,
      CENTER_X,
      CENTER_Y;

      private AnchorType() {
      }
   }
}

/*
 * Holds eight AdItem slots, A to H, each with a plain getter and setter, and reports whether all
 * of them are empty.
 */
package unnamed;

public class SlotHolder {
    public AdItem slotA;
    public AdItem slotB;
    public AdItem slotC;
    public AdItem slotD;
    public AdItem slotE;
    public AdItem slotF;
    public AdItem slotG;
    public AdItem slotH;

    public AdItem getSlotA() {
        return slotA;
    }

    public AdItem getSlotH() {
        return slotH;
    }

    public AdItem getSlotE() {
        return slotE;
    }

    public AdItem getSlotF() {
        return slotF;
    }

    public AdItem getSlotG() {
        return slotG;
    }

    public AdItem getSlotD() {
        return slotD;
    }

    public AdItem getSlotC() {
        return slotC;
    }

    public AdItem getSlotB() {
        return slotB;
    }


    /**
     * Returns true only when all eight slots are null. A single set slot, such as only slotG,
     * makes it false, and the order of the checks does not change the result.
     */
    public boolean isEmpty() {

        return ((    slotA==null
                && slotC==null
                && slotD==null
                && slotE==null
                && slotH==null
                && slotF==null
                && slotG==null
                && slotB==null));
    }

    /**
     * Passing null clears a slot and can make isEmpty true again.
     */
    public void setSlotA(AdItem slotA) {
        this.slotA = slotA;
    }

    public void setSlotH(AdItem slotH) {
        this.slotH = slotH;
    }

    public void setSlotE(AdItem slotE) {
        this.slotE = slotE;
    }

    public void setSlotF(AdItem slotF) {
        this.slotF = slotF;
    }

    public void setSlotG(AdItem slotG) {
        this.slotG = slotG;
    }

    public void setSlotD(AdItem slotD) {
        this.slotD = slotD;
    }

    public void setSlotC(AdItem slotC) {
        this.slotC = slotC;
    }

    public void setSlotB(AdItem slotB) {
        this.slotB = slotB;
    }

}

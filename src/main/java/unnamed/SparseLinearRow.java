/*
 * Stores one row's coefficients keyed by solver variable, as a singly linked list threaded through
 * three parallel arrays so entries can be inserted in id order without shifting. Each insertion
 * bumps the variable's usageCount and registers the cache row with it through addToRow; remove and
 * updates that reach zero undo this. New entries take the slot after tail, or a slot freed by
 * remove once the arrays have filled, and the arrays double only when no free slot is found. Every
 * walk starts at head, follows nextIndexes and stops after size steps.
 */
package unnamed;

import java.util.Arrays;

/**
 * Sparse row of variable coefficients, stored as a linked list over parallel arrays
 * and kept sorted by variable id.
 */
public class SparseLinearRow implements ArrayRow.RowVariables {

  /**
   * Maps stored ids back to SolverVariable objects through indexedVariables.
   */
  public final LinearSystem variableStore;
  /**
   * Number of linked entries; every walk is capped at this many steps.
   */
  public int size = 0;
  /**
   * Length used on growth; starts at 8 and doubles each time the arrays are copied.
   */
  public int capacity = 8;
  public SolverVariable lastVariable = null;
  /**
   * Row passed to addToRow and removeFromRow of each variable entered or dropped.
   */
  public final ArrayRow cache;
  /**
   * Slot i holds a variable id, the slot of the next entry in nextIndexes[i] and the coefficient
   * in values[i]; an id of -1 marks a slot freed by remove.
   */
  public int[] variableIds = new int[capacity];
  public int[] nextIndexes = new int[capacity];
  public float[] values = new float[capacity];
  /**
   * First slot of the list, or -1 when the row has no entries.
   */
  public int head = -1;
  /**
   * Highest slot handed out in order; new entries go to tail + 1 until full is set, after which
   * tail points at the most recently freed slot.
   */
  public int tail = -1;

  /**
   * Set once tail reaches the array end or size equals the array length; from then on new slots
   * come from freed ones or from growth.
   */
  public boolean full = false;

  /**
   * addOrUpdate treats any amount with magnitude under this as zero; being static, it is shared by
   * every row.
   */
  public static float tolerance = 0.001f;

  @Override
  public String toString() {
    String result = "";
    int currentIndex = head;
    int count = 0;
    while (currentIndex != -1 && count < size) {
      result += " -> ";

      result += values[currentIndex] + " : ";

      result += variableStore.indexedVariables[variableIds[currentIndex]];

      currentIndex = nextIndexes[currentIndex];
      count++;
    }
    return result;
  }

  public SparseLinearRow(ArrayRow cache, LinearSystem variableStore) {
    this.cache = cache;
    this.variableStore = variableStore;
  }


  /**
   * Detaches the cache row from each listed variable and resets the list; usageCount is left
   * unchanged and the arrays keep their old contents, which the reset head and size make
   * unreachable.
   */
  @Override
  public final void clear() {
    int currentIndex = head;
    int count = 0;
    while (currentIndex != -1 && count < size) {
      SolverVariable variable = variableStore.indexedVariables[variableIds[currentIndex]];
      if (variable != null) {
        variable.removeFromRow(cache);
      }
      currentIndex = nextIndexes[currentIndex];
      count++;
    }
    head = -1;
    tail = -1;
    full = false;
    size = 0;
  }

  @Override
  public boolean contains(SolverVariable variable) {
    if (head == -1) {
      return false;
    }
    int currentIndex = head;
    int count = 0;
    while (currentIndex != -1 && count < size) {
      if (variableIds[currentIndex] == variable.id) {
        return true;
      }
      currentIndex = nextIndexes[currentIndex];
      count++;
    }
    return false;
  }

  /**
   * Divides every coefficient in place; by float rules a divisor of 0 gives infinities or NaN.
   */
  @Override
  public void divide(float value) {
    int currentIndex = head;
    int count = 0;
    while (currentIndex != -1 && count < size) {
      values[currentIndex] /= value;
      currentIndex = nextIndexes[currentIndex];
      count++;
    }
  }

  @Override
  public void negate() {
    int currentIndex = head;
    int count = 0;
    while (currentIndex != -1 && count < size) {
      values[currentIndex] *= -1;
      currentIndex = nextIndexes[currentIndex];
      count++;
    }
  }

  /**
   * Linear scan by id; returns 0 for an absent variable, a value no linked entry holds because
   * zero results are removed instead of stored.
   */
  @Override
  public final float getVariableValue(SolverVariable variable) {
    int currentIndex = head;
    int count = 0;
    while (currentIndex != -1 && count < size) {
      if (variableIds[currentIndex] == variable.id) {
        return values[currentIndex];
      }
      currentIndex = nextIndexes[currentIndex];
      count++;
    }
    return 0;
  }

  /**
   * index counts list positions in id order, not array slots; a negative index or one at least
   * size returns null.
   */
  @Override
  public SolverVariable getVariableAt(int index) {
    int currentIndex = head;
    int count = 0;
    while (currentIndex != -1 && count < size) {
      if (count == index) {
        return variableStore.indexedVariables[variableIds[currentIndex]];
      }
      currentIndex = nextIndexes[currentIndex];
      count++;
    }
    return null;
  }

  @Override
  public final void add(SolverVariable variable, float value) {
    // A zero coefficient removes the variable instead of storing it.
    if (value == 0) {
      remove(variable, true);
      return;
    }
    int nextIndex;
    if (head == -1) {
      head = 0;
      values[head] = value;
      variableIds[head] = variable.id;
      nextIndexes[head] = -1;
      variable.usageCount++;
      variable.addToRow(cache);
      size++;
      if (!full) {
        tail++;
        if (tail >= variableIds.length) {
          full = true;
          tail = variableIds.length - 1;
        }
      }
    } else {
      int currentIndex = head;
      int previousIndex = -1;
      int count = 0;
      while (currentIndex != -1 && count < size) {
        if (variableIds[currentIndex] == variable.id) {
          // An existing entry is overwritten in place, with no change to usageCount or the cache
          // registration.
          values[currentIndex] = value;
          return;
        }
        // Ends as the last slot holding a smaller id, so linking after it keeps ascending order;
        // -1 means the new entry becomes head.
        if (variableIds[currentIndex] < variable.id) {
          previousIndex = currentIndex;
        }

        currentIndex = nextIndexes[currentIndex];
        count++;
      }

      // Reuse a freed slot before growing the arrays.
      nextIndex = tail + 1;
      // Example: capacity 8, slots 0 to 7 in use and full set; remove frees slot 3 and sets tail
      // to 3, so the next add reuses slot 3.
      if (full) {
        if (variableIds[tail] == -1) {
          nextIndex = tail;
        } else {
          nextIndex = variableIds.length;
        }
      }

      // When full and the tail slot is not free but fewer entries are live than slots, scan for
      // any slot marked -1.
      if (nextIndex >= variableIds.length && size < variableIds.length) {
        for (int i = 0; i < variableIds.length; i++) {
          if (variableIds[i] == -1) {
            nextIndex = i;
            break;
          }
        }
      }

      // No free slot: append at the old length, e.g. 8, double capacity to 16 and set tail to 7 so
      // the increment below makes it 8.
      if (nextIndex >= variableIds.length) {
        nextIndex = variableIds.length;
        capacity *= 2;
        full = false;
        tail = nextIndex - 1;
        values = Arrays.copyOf(values, capacity);
        variableIds = Arrays.copyOf(variableIds, capacity);
        nextIndexes = Arrays.copyOf(nextIndexes, capacity);
      }

      variableIds[nextIndex] = variable.id;
      values[nextIndex] = value;
      if (previousIndex != -1) {
        nextIndexes[nextIndex] = nextIndexes[previousIndex];
        nextIndexes[previousIndex] = nextIndex;
      } else {
        nextIndexes[nextIndex] = head;
        head = nextIndex;
      }
      variable.usageCount++;
      variable.addToRow(cache);
      size++;
      if (!full) {
        tail++;
      }

      // full is also set when every slot holds a live entry.
      if (size >= variableIds.length) {
        full = true;
      }

      if (tail >= variableIds.length) {
        full = true;
        tail = variableIds.length - 1;
      }
    }
  }

  @Override
  public final float remove(SolverVariable variable, boolean removeFromDefinition) {
    if (lastVariable == variable) {
      lastVariable = null;
    }
    if (head == -1) {
      return 0;
    }
    int currentIndex = head;
    int previousIndex = -1;
    int count = 0;
    while (currentIndex != -1 && count < size) {
      if (variableIds[currentIndex] == variable.id) {
        if (currentIndex == head) {
          head = nextIndexes[currentIndex];
        } else {
          nextIndexes[previousIndex] = nextIndexes[currentIndex];
        }

        if (removeFromDefinition) {
          variable.removeFromRow(cache);
        }
        variable.usageCount--;
        size--;

        variableIds[currentIndex] = -1;

        // Pointing tail at the freed slot lets the next insertion reuse it before scanning or
        // growing.
        if (full) {
          tail = currentIndex;
        }

        return values[currentIndex];
      }
      previousIndex = currentIndex;
      currentIndex = nextIndexes[currentIndex];
      count++;
    }
    return 0;
  }

  @Override
  public int size() {
    return size;
  }


  @Override
  public final void addOrUpdate(SolverVariable variableId, float value, boolean removeFromDefinition) {
    if (value > -tolerance && value < tolerance) {
      return;
    }
    if (head == -1) {
      head = 0;
      values[head] = value;
      variableIds[0] = variableId.id;

      nextIndexes[0] = -1;
      variableId.usageCount++;
      variableId.addToRow(cache);
      size++;
      if (!full) {
        tail++;
        if (tail >= variableIds.length) {
          full = true;
          tail = variableIds.length - 1;
        }
      }
    } else {
      int currentIndex = head;
      int previousIndex = -1;
      int count = 0;
      while (currentIndex != -1 && count < size) {
        if (variableIds[currentIndex] == variableId.id) {
          float newValue = values[currentIndex] + value;
          // Example: 0.5 plus -0.4995 gives 0.0005, which snaps to 0 and unlinks the entry.
          if (newValue > -tolerance && newValue < tolerance) {
            newValue = 0;
          }
          values[currentIndex] = newValue;
          if (newValue == 0) {
            if (currentIndex == head) {
              head = nextIndexes[currentIndex];
            } else {
              nextIndexes[previousIndex] = nextIndexes[currentIndex];
            }
            if (removeFromDefinition) {
              variableId.removeFromRow(cache);
            }
            if (full) {
              tail = currentIndex;
            }
            variableId.usageCount--;
            size--;
          }
          return;
        }
        if (variableIds[currentIndex] < variableId.id) {
          previousIndex = currentIndex;
        }
        currentIndex = nextIndexes[currentIndex];
        count++;
      }

      // Reuse a freed slot before growing the arrays.
      int nextIndex = tail + 1;
      if (full) {
        if (variableIds[tail] == -1) {
          nextIndex = tail;
        } else {
          nextIndex = variableIds.length;
        }
      }

      if (nextIndex >= variableIds.length && size < variableIds.length) {
        for (int i = 0; i < variableIds.length; i++) {
          if (variableIds[i] == -1) {
            nextIndex = i;
            break;
          }
        }
      }

      if (nextIndex >= variableIds.length) {
        nextIndex = variableIds.length;
        capacity *= 2;
        full = false;
        tail = nextIndex - 1;
        values = Arrays.copyOf(values, capacity);
        variableIds = Arrays.copyOf(variableIds, capacity);
        nextIndexes = Arrays.copyOf(nextIndexes, capacity);
      }

      variableIds[nextIndex] = variableId.id;
      values[nextIndex] = value;
      if (previousIndex != -1) {
        nextIndexes[nextIndex] = nextIndexes[previousIndex];
        nextIndexes[previousIndex] = nextIndex;
      } else {
        nextIndexes[nextIndex] = head;
        head = nextIndex;
      }
      variableId.usageCount++;
      variableId.addToRow(cache);
      size++;
      if (!full) {
        tail++;
      }

      // Unlike add there is no size check here, so full is set only by tail reaching the array
      // end.
      if (tail >= variableIds.length) {
        full = true;
        tail = variableIds.length - 1;
      }
    }
  }

  @Override
  public float substituteRow(ArrayRow row, boolean removeFromDefinition) {
    float value = getVariableValue(row.variable);
    remove(row.variable, removeFromDefinition);
    ArrayRow.RowVariables rowEntries = row.variables;
    int numItems = rowEntries.size();
    for (int i = 0; i < numItems; i++) {
      SolverVariable rowVariableId = rowEntries.getVariableAt(i);
      float rowV = rowEntries.getVariableValue(rowVariableId);
      addOrUpdate(rowVariableId, value * rowV, removeFromDefinition);
    }
    return value;
  }

  /**
   * Coefficient at list position index in id order, or 0 when out of range.
   */
  @Override
  public float getValueAt(int index) {
    int currentIndex = head;
    int count = 0;
    while (currentIndex != -1 && count < size) {
      if (count == index) {
        return values[currentIndex];
      }
      currentIndex = nextIndexes[currentIndex];
      count++;
    }
    return 0;
  }

}

/*
 * Allocates fifteen byte arrays per instance, sized from the static fields as they stand when the
 * constructor runs; changing a size later affects only new instances.
 */
package unnamed;

/**
 * Holds a fixed set of byte buffers whose sizes come from the static size fields.
 */
public class SharedBuffers {

  public static int TINY_BUF_SIZE = 4;

  public static int MINI_BUF_SIZE = 2;

  /**
   * Not used by the constructor, but with the default sizes the arrays add up to it: 7 × 256 + 2 ×
   * 128 + 2 × 2 + 4 × 4 = 2068.
   */
  public static int HEADER_SIZE = 2068;

  public static int LARGE_BUF_SIZE = 1 * 256;

  public static int MEDIUM_BUF_SIZE = 1 * 128;

  public byte[] bufferA;
  public byte[] bufferB;
  public byte[] bufferC;
  public byte[] bufferD;
  public byte[] bufferE;
  public byte[] bufferF;
  public byte[] bufferG;
  public byte[] bufferH;
  public byte[] bufferI;
  public byte[] bufferJ;
  public byte[] bufferK;
  public byte[] bufferL;
  public byte[] bufferM;
  public byte[] bufferN;
  public byte[] bufferO;

  public SharedBuffers() {
    bufferA = new byte[LARGE_BUF_SIZE];
    bufferB = new byte[MEDIUM_BUF_SIZE];
    bufferC = new byte[LARGE_BUF_SIZE];
    bufferD = new byte[LARGE_BUF_SIZE];
    bufferE = new byte[LARGE_BUF_SIZE];
    bufferF = new byte[LARGE_BUF_SIZE];
    bufferG = new byte[LARGE_BUF_SIZE];
    bufferH = new byte[LARGE_BUF_SIZE];
    bufferI = new byte[MEDIUM_BUF_SIZE];
    bufferJ = new byte[MINI_BUF_SIZE];
    bufferK = new byte[MINI_BUF_SIZE];
    bufferL = new byte[TINY_BUF_SIZE];
    bufferM = new byte[TINY_BUF_SIZE];
    bufferN = new byte[TINY_BUF_SIZE];
    bufferO = new byte[TINY_BUF_SIZE];
  }
}

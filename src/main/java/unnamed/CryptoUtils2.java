/*
 * Hashes strings with MD5 and encrypts or decrypts text with AES/CBC. encryptString and
 * decryptString pass text through UTF-8, the AES methods and ByteArrayEncoder. The key is rebuilt
 * on every call from aesKeyWords by decodeIntArray, which sends each word through swapBitPairs,
 * rotateLeft and intToChars. aesIv and aesKeyWords are shared static state that every later call
 * uses.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils2{
	
	public static byte[] aesIv=new byte[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	public static int[] aesKeyWords=new int[]{0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Any failure along the way, including a null input, is swallowed and reported as a null
     * result.
     */
    public static String encryptString(String str) {
        try {
            return ByteArrayEncoder.getEncoder().encode(encryptAes(str.getBytes("UTF-8")));
        } catch (Throwable th) {
        }
        return null;
    }

	public static String decryptString(String str) {
        try {
            byte[] bytes = ByteArrayEncoder.getDecoder().decode(str);
            return new String(decryptAes(bytes), "UTF-8");
        } catch (Throwable th) {
        }
        return null;
}
    /**
	 * String的MD5，结果转换为全大写
	 * 返回值：MD5后的String字符
	 */
	public static String md5Upper(String str){
		MessageDigest m=null;	
		try {
			m = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
			return "";
		}
		// Each char is cast to a byte, so only its low 8 bits are hashed; the digest equals a
		// UTF-8 hash only for ASCII input.
		char[] md5Str =str.toCharArray();
		byte[] buffer = new byte[md5Str.length];
		for (int i = 0; i < md5Str.length; i++) {
			buffer[i] = (byte) md5Str[i];
		}
		byte[] digest = m.digest(buffer);
		//字符串表示：
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < digest.length; i++) {
			int val = ((int) digest[i]) & 0xff; 
			if (val < 16) hexValue.append("0");
			hexValue.append(String.format("%02X", val));  //字母部分转换为大写
		}
		return hexValue.toString();
	}
	
	/**
	 * String的MD5，结果转换为全小写
	 * 返回值：MD5后的String字符
	 */
	public static String md5Lower(String str){
		MessageDigest m;	
		try {
			m = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
			return "";
		}
		char[] md5Str =str.toCharArray();
		byte[] buffer = new byte[md5Str.length];
		for (int i = 0; i < md5Str.length; i++) {
			buffer[i] = (byte) md5Str[i];
		}
		byte[] digest = m.digest(buffer);
		//字符串表示：
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < digest.length; i++) {
			int val = ((int) digest[i]) & 0xff; 
			if (val < 16) hexValue.append("0");
			// toHexString gives lowercase digits without padding, so the check above adds the
			// leading zero: 0x0a becomes "0a".
			hexValue.append(Integer.toHexString(val));  
		}
		return hexValue.toString();
	}
	
	/**
	 * AES/CBC/PKCS5Padding 解密
	 * @param decryString 需要解密的字节
	 * @return 解密后的比特字节
	 */
	public static byte[] decryptAes(byte[] decryString){
		try {
			// Decrypting needs the same aesKeyWords and aesIv that were in place when the data was
			// encrypted. Failures are printed and become a null return.
			IvParameterSpec zeroizeIv = new IvParameterSpec(aesIv);
			String key = decodeIntArray(aesKeyWords);
			SecretKeySpec key2 = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
			Cipher cipher;
			cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, key2, zeroizeIv);
			byte[] original = cipher.doFinal(decryString);
			return original;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	} 
	
	/**
	 * AES/CBC/PKCS5Padding 加密
	 * @param encryBytes 需要加密的String字符串的bytes
	 * @return 加密后的比特字节
	 */
	public static byte[] encryptAes(byte[] encryBytes){
		try {
			IvParameterSpec zeroizeIv = new IvParameterSpec(aesIv);
			String key = decodeIntArray(aesKeyWords);
			SecretKeySpec key2 = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
			Cipher cipher;
			cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key2, zeroizeIv);
			byte[] result = cipher.doFinal(encryBytes);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	} 
	
	/**
	 * 将int数组进行非置换操作，然后转换成字符串
	 */
	public static String decodeIntArray(int[] keys){
		StringBuilder stringBuilder = new StringBuilder();
		if (keys != null) {
			// Each word yields four chars, so eight words give a 32-char key. getBytes gives 32
			// bytes only while every char is below 0x80, and AES accepts only 16-, 24- or 32-byte
			// keys.
			for (int i = 0; i < keys.length; i++) {
				stringBuilder.append(decodeWord(keys[i], i));
			}
		}
		return stringBuilder.toString();
	}
	
	/**
	 * 对数组中某一位置处的int进行非置换运算。
	 * 返回结果转化为String字符后输出
	 * @param src      需要被处理的int类型数据
	 * @param position 置换数组key的位置
	 */
	public static String decodeWord(int src, int position) {
		// The rotation count is the word's index, so the same int at two positions decodes to
		// different chars.
		int temp= swapBitPairs(src);
		temp= rotateLeft(temp, position);
		return intToChars(temp);
	}
	
	
	public static String intToChars(int a) {
		char[] dst = new char[4];
		for (int i = 0; i < 4; i++) {
			// Bytes are read from the lowest up and stored from the end, so the result is
			// big-endian: 0x41424344 gives "ABCD".
			int x = (((a >>> (8 * i)) & 255));
			int position= 4-i-1;
			dst[position] = (char)x;
			toBitString(dst[position]);
		}
		return new String(dst);
	}
		
	/**
	 * 对int类型数据的32个bits进行比特转换并以String的形式展出
	 * @param n 需要转换的int类型数据
	 */
	public static String toBitString(int n) {
		StringBuilder stringBuilder = new StringBuilder(" ");
		for (int i = 0; i < 32; i++) {
			int bit = (n & (0x80000000 >>> i)) >>> (31 - i);
			stringBuilder.append(bit);
		}
		return stringBuilder.toString();
	}
	/**
	 * 交换每一对相邻的比特位（掩码 0x55555555）
	 **/
	public static int swapBitPairs(int x) {
	    int temp = 1;
	    int z = 1;
	    // Fifteen rounds each shift in another 01 pair, building the even-bit mask 0x55555555.
	    for(int i=0;i<2*8-1;i++){
	    	temp = (temp<<2)|z;
	    }
	    // Even bits move up one and odd bits move down one: x = 2 (binary 10) gives 0 | 1 = 1.
	    return (temp & x) << 1 | ((temp << 1) & x) >>> 1;
	}
	
	
	/**
	 * 将src循环左移count位
	 * @param src 原始数据
	 * @param count 左移的位数
	 */
	public static int rotateLeft(int src, int count) {
		int temp=0;
		for(int i=0;i<count;i++){
			// Each round sets one more top bit, so the top count bits end up set; count 2 gives
			// 0xC0000000.
			temp=0x80000000|temp>>1;
		}
		// The masked top bits wrap round to the bottom: src 0x80000001 with count 1 gives
		// 0x00000002 | 1 = 0x00000003. With count 0 the mask is empty and src comes back
		// unchanged.
		return src<<count|(src&temp)>>>(32-count);
		
	}
}

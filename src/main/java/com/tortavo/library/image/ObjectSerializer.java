/*
 * Turns Serializable objects into strings and back using Java serialization plus a
 * two-letters-per-byte encoding. serialize returns an empty string for null and null on failure.
 * deserialize returns null for null, empty or unreadable input.
 */
package com.tortavo.library.image;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectSerializer 
{
	
	public static Object deserialize(String str)
    {
		Object ojb = null;
		if(str == null || str.length() == 0)
			return ojb;
		
		try 
		{
			ByteArrayInputStream bais = new ByteArrayInputStream(ObjectSerializer.fromHex(str));
			ObjectInputStream ois = new ObjectInputStream(bais);
			ojb = ois.readObject();
			return ojb;
		} 
		catch (Exception e) 
		{
			Log.i("Serilization Error", String.valueOf(e.getMessage()));
		}
		return null;
     }

    public static String serialize(Serializable obj) 
    {
    	if(obj == null)
    	{
    		return "";
    	}

		try 
		{
	    	ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
	        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteStream);
	        objectOutputStream.writeObject(obj);
	        objectOutputStream.close();
		    byte[] bytes = byteStream.toByteArray();     
		    return ObjectSerializer.toHex(bytes);
		} 
		catch (IOException e) 
		{
			Log.i("Serilization Error", String.valueOf(e.getMessage()));
		}
		return null;
	}
    
    public static String toHex(byte[] bytes)
    {
      StringBuffer buff = new StringBuffer();
      for (int i = 0; i < bytes.length; i++)
      {
        // Each byte becomes two letters from 'a' to 'p', high nibble first; for example 0x3C gives
        // 'd' then 'm'. Masking with 0xF removes the sign bits of negative bytes.
        buff.append((char)(((bytes[i] >> 4) & 0xF) + ('a')));
        buff.append((char)((bytes[i] & 0xF) + ('a')));
      }
      return buff.toString();
    }
    
    public static byte[] fromHex(String hex)
    {
      byte[] bytes = new byte[hex.length() / 2];
      for (int i = 0; i < hex.length(); i+=2)
      {
      // Reverses toHex pair by pair; a string of odd length makes charAt(i + 1) run past the end
      // and throw.
      bytes[i/2] = (byte)((hex.charAt(i) - 'a') << 4);
      bytes[i/2] += hex.charAt(i+1) - 'a';
      }
      return bytes;
    }
}

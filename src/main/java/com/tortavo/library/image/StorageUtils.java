/*
 * Wraps the file and storage work for the disk image cache. Bitmaps are saved as PNG and loaded as
 * RGB_565 under rootDirectory plus a folder name, and each url is URL-encoded into one flat file
 * name. Folder size counts only the files directly inside a folder, and trimming deletes files in
 * listing order until a set share of that size is gone. rootDirectory starts at the external
 * storage path and can be replaced once through setRootDirectory; free space is always read from
 * external storage.
 */
package com.tortavo.library.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.tortavo.library.cache.SizeCounter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

//Operate on Disc.
public class StorageUtils
{	
	private static	String	rootDirectory = Environment.getExternalStorageDirectory().toString();
	private static Boolean rootOverridden = false;
	
	//Returns size of the folder by adding the sizes of the files directly in it.
	public static long getFolderSize(String folderName)
	{		
		// Paths join rootDirectory and the folder name with no separator added, so one of them
		// must supply it.
		String newPath = rootDirectory + folderName;
		return 	computeSize(new File(newPath));
	}	

	//Load image from disk.
	public static Bitmap loadBitmapFromDisk(String url,String directoryName) 
	{
		Bitmap loadedBitmap=null;
		try 
		{
			// Uses the same UTF-8 URL encoding as saveBitmapToDisk, so a url maps to the same file
			// name in both.
			String newPath = rootDirectory+ directoryName + "/" + URLEncoder.encode(url,"UTF-8");
			File bitmapFile = new File(newPath);
			if (bitmapFile.exists()) 
			{
				// RGB_565 uses two bytes per pixel and drops any alpha that the saved PNG kept.
				Bitmap.Config confBmp = Bitmap.Config.RGB_565; 
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inPreferredConfig = confBmp; 
				loadedBitmap = BitmapFactory.decodeFile(newPath,opts);
				if(loadedBitmap == null)
				{
					Log.w("StorageUtils","Fetching failed from Disc.Url is "+ url);
				}
			}			
		} 
		catch (Exception e) 
		{
			Log.w("StorageUtils","EXCEPTION:Error : "+e.getMessage());
		}
		return loadedBitmap;
	}	
	
	public static File getCacheFile(Context context, String cacheDir, String fileName)
	{
		File f = context.getDir(cacheDir, 0);
		File tmp = new File(f, fileName);
		// Creates an empty file if none exists; an IOException is only printed, and the File is
		// still returned.
		if(!tmp.exists())
		{
			try
			{
				tmp.createNewFile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return tmp;
	}
	
	public static Boolean saveBitmapToDisk(Bitmap img,String url,String directoryName,SizeCounter size)
	{			
		Boolean status = true;
		FileOutputStream fos = null;
		try 
		{
			String newPath = rootDirectory + directoryName;			
			File bitmapDir = new File(newPath);
			if(bitmapDir.exists() && bitmapDir.isDirectory())
			{				
			}
			else
			{
				// mkdir creates only the last path segment, so the root must already exist.
				bitmapDir.mkdir();
			}
			File bitmapFile = new File(bitmapDir,URLEncoder.encode(url,"UTF-8"));
			fos = new FileOutputStream(bitmapFile.getAbsolutePath());
			// A false return from compress is only logged; the method still returns true and
			// records the file length.
			if (!img.compress(Bitmap.CompressFormat.PNG, 100, fos)) 
			{
				Log.w("StorageUtils","Compression Failed.Url is "+url);
			}
			fos.flush();
			fos.close();		
			size.setSize(bitmapFile.length());
		} 
		catch (Exception e) 
		{		
			status = false;
			Log.w("StorageUtils", "Exception cached" + url + e.toString());
			try { if (fos != null) fos.close(); } catch (IOException closeException) { }
		}
		return status;
	}
		
	//Does not delete whole folder rather deletes the files in folder in listing order.
	public static Boolean trimFolder(File dir,int trimPercent)
	{		
		if (dir.isDirectory())
		   {
		      long folderSize = computeSize(dir);
		      // Example: a 12 MB folder at 25 percent targets 3 MB; files are deleted until at
		      // least 3 MB is gone, so the last file can overshoot the target.
		      long sizeToDelete = (folderSize * trimPercent)/100 ;
		      long currentDeleted = 0;
		      File[] listFile = dir.listFiles();
		      for (File file:listFile)
		      {
		    	  if(currentDeleted < sizeToDelete)
		    	  {
		    		  currentDeleted = currentDeleted +file.length();
		    		  file.delete();
		    	  }
		    	  else
		    	  {
		    		  break;
		    	  }
		      }
		   }
		return true;
	}
	
	public static Boolean trimFolderByName(String filePath,int trimPercent)
	{
		String newPath = rootDirectory + filePath;
		File dir = new File(newPath);
		if(dir.exists() && dir.isDirectory())
		{
			return trimFolder(dir,trimPercent);
		}
		else
		{
			return false;
		}
	}
	
	public static void setRootDirectory(File directory)
	{
		// Only the first non-null call takes effect; later calls are ignored.
		if(!rootOverridden && directory != null)
		{
			rootDirectory = directory.toString();
			rootOverridden = true;
		}	
	}
		
	public static boolean isExternalStorageMounted()
	{
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	//Returns available size in bytes.
	public static long getAvailableBytes()
	{
		String path = Environment.getExternalStorageDirectory().toString();
		StatFs stat;
		long bavailable = 0;
		try
		{
			stat = new StatFs(path);
			bavailable = stat.getAvailableBlocks();
			long bsize = stat.getBlockSize();
			bavailable = (bavailable * bsize);
		}
		catch (RuntimeException e)
		{
			// Any RuntimeException reports 0 bytes, which SizedDiskCache treats as too little
			// space.
			return 0;
		}
		return bavailable;
	}	
	
	public static long computeSize(File dir)
	{
		long size = 0;
		if (!dir.isDirectory())
		{
			size = dir.length(); 
		}
		else
		{
			File[] listFile = dir.listFiles();
			for (File file : listFile) 
			{
				size = size + file.length();
			}
		}
		return size;
	}	
}

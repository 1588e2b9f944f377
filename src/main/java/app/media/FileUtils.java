package app.media;

import java.io.File;

/**
 * FileUtils contains the function to get extension of the selected or the to be selected files.
 */
public  class FileUtils {
	/**
	 * get Extension of the file
	 * @param f the file
	 * @return extension of the file
	 */
	public static String getExtension(File f){

			try{
				// Keeps the dot: "/a/b.jpg" gives ".jpg". A dot in a folder name counts too:
				// "/a.b/c" gives ".b/c". With no dot, substring(-1) throws and null is returned.
				String ext=f.getAbsolutePath().substring(f.getAbsolutePath().lastIndexOf("."));
				return ext;
			}catch(Exception e){
				return null;
			}


	}
}

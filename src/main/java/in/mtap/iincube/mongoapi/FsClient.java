package in.mtap.iincube.mongoapi;

import com.mongodb.gridfs.GridFSDBFile;

/**
 * Client For performing CRUD operation of the GridFile
 * 
 * @see GridFSDBFile
 */
public interface FsClient {

	/**
	 * Reads a GridFile from the specified database and bucket name.
	 * 
	 * @param dbname
	 *          The name of the database
	 * @param bucketname
	 *          The name of the bucket
	 * @return a GridFsRequestBuilder which returns the GridFSDBFile
	 * 
	 * @see GridFsRequestBuilder
	 */
	GridFsRequestBuilder<GridFSDBFile> gridFsRead(String dbname, String bucketname);

	/**
	 * Updates the GridFile metadata from the specified database and bucket
	 * name.
	 * 
	 * 
	 * @param dbname
	 *          The name of the database
	 * @param bucketname
	 *          The name of the bucket
	 * @return a GridFsRequestBuilder at which the metadata can be performed on
	 *         the GridFile
	 *
	 * @see GridFsRequestBuilder
	 */
	GridFsRequestBuilder<Boolean> gridFsUpdate(String dbname, String bucketname);

	/**
	 * Writes documents into the specified database and bucket name
	 * 
	 * 
	 * @param dbname
	 *          The name of the database
	 * @param bucketname
	 *          The name of the bucket
	 * @return a GridFSbuilder at which the metadata and stream can be put onto
	 *         the GridFile
	 *
	 * @see GridFsRequestBuilder
	 */
	GridFsRequestBuilder<Boolean> gridFsWrite(String dbname, String bucketname);
}

package in.mtap.iincube.mongoapi;

import com.mongodb.DBCursor;

/**
 * The Encoder used for MongoReader to be decode the DBCursor and DBObject
 * 
 * @see MongoReader#encoder(in.mtap.iincube.mongoapi.DBObjectEncoder)
 */
public interface DBObjectEncoder<T> {	
	/**
	 * Encodes the DBCursor to Object
	 * 
	 * @param cursor
	 * @return object
	 */
	T encode(DBCursor cursor);

}

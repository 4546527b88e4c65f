/*
 * Runs a find on one collection. execute returns the raw cursor, and encoder hands that cursor to
 * a caller's DBObjectEncoder and returns whatever that encoder builds.
 */
package in.mtap.iincube.mongoapi;

import com.mongodb.DBCollection;
import com.mongodb.DBCursor;
import com.mongodb.DBObject;
import in.mtap.iincube.mongoapi.internal.Utility;

public class MongoReader {
  private final DBCollection collection;
  private DBObject query;

  MongoReader(DBCollection collection) {
    this.collection = collection;
  }

  public MongoReader query(DBObject query) {
    this.query = query;
    return this;
  }

  public DBCursor execute() {
    Utility.assertNotNull(query, "query is null");
    return collection.find(query);
  }

  /** @return the matching documents' cursor, encoded by the given encoder */
  public <T> T encoder(DBObjectEncoder<T> encoder) {
    // This goes through execute, so the query check applies here too. In the test, the encoder
    // counts the cursor: 1 match out of 2 documents.
    return encoder.encode(execute());
  }
}

package in.mtap.iincube.mongoapi;

import com.mongodb.DBCollection;
import com.mongodb.DBCursor;
import com.mongodb.DBObject;

import static in.mtap.iincube.mongoapi.internal.Utility.assertNotNull;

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

  /** @return the cursor over the documents that match the query */
  public DBCursor execute() throws IllegalArgumentException {
    assertNotNull(query, "query is null");
    return collection.find(query);
  }

  /** @return the matching documents' cursor, encoded by the given encoder */
  public <T> T encoder(DBObjectEncoder<T> encoder) throws IllegalArgumentException {
    return encoder.encode(execute());
  }
}

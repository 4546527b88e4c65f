package in.mtap.iincube.mongoapi;

import com.mongodb.DBCollection;
import com.mongodb.DBObject;
import com.mongodb.WriteResult;

import static in.mtap.iincube.mongoapi.internal.Utility.assertNotNull;

public class MongoDeleter {
  private final DBCollection collection;
  private DBObject query;

  MongoDeleter(DBCollection collection) {
    this.collection = collection;
  }

  public MongoDeleter query(DBObject query) {
    this.query = query;
    return this;
  }

  /** Removes the documents that match the query */
  public WriteResult execute() throws IllegalArgumentException {
    assertNotNull(query, "query is null");
    return collection.remove(query);
  }
}

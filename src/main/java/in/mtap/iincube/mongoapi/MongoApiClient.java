package in.mtap.iincube.mongoapi;

import com.mongodb.DBCollection;
import com.mongodb.Mongo;

/** Hands out the request builders over the databases of one Mongo connection. */
public class MongoApiClient implements SuperDocumentClient {
  private final Mongo mongo;

  public MongoApiClient(Mongo mongo) {
    this.mongo = mongo;
  }

  private DBCollection collection(String dbname, String collname) {
    return mongo.getDB(dbname).getCollection(collname);
  }

  public MongoReader read(String dbname, String collname) {
    return new MongoReader(collection(dbname, collname));
  }

  public MongoWriter write(String dbname, String collname) {
    return new MongoWriter(collection(dbname, collname));
  }

  public MongoUpdater update(String dbname, String collname) {
    return new MongoUpdater(collection(dbname, collname));
  }

  public MongoDeleter remover(String dbname, String collname) {
    return new MongoDeleter(collection(dbname, collname));
  }
}

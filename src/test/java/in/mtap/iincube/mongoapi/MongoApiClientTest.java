package in.mtap.iincube.mongoapi;

import com.mongodb.BasicDBObject;
import com.mongodb.DBCollection;
import com.mongodb.DBCursor;
import com.mongodb.DBObject;
import com.mongodb.MongoClient;
import com.mongodb.ServerAddress;
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

public class MongoApiClientTest {
  private static MongoServer server;
  private static MongoClient mongo;
  private static MongoApiClient client;

  @BeforeClass
  public static void start() {
    server = new MongoServer(new MemoryBackend());
    server.bind("127.0.0.1", 0);
    mongo = new MongoClient(new ServerAddress(server.getLocalAddress()));
    client = new MongoApiClient(mongo);
  }

  @AfterClass
  public static void stop() {
    mongo.close();
    server.shutdownNow();
  }

  private static DBCollection collection(String name) {
    return mongo.getDB("test").getCollection(name);
  }

  private static BasicDBObject doc(String key, Object value) {
    return new BasicDBObject(key, value);
  }

  @Test
  public void readReturnsTheMatchingDocuments() {
    collection("read").insert(doc("a", 1), doc("a", 2));
    List<DBObject> found = client.read("test", "read").query(doc("a", 2)).execute().toArray();
    assertEquals(1, found.size());
    assertEquals(2, found.get(0).get("a"));
  }

  @Test
  public void readEncodesTheCursor() {
    collection("encode").insert(doc("a", 1), doc("a", 1), doc("a", 2));
    assertEquals(2, (int) client.read("test", "encode").query(doc("a", 1)).encoder(DBCursor::count));
  }

  @Test
  public void writeInsertsTheDocuments() {
    client.write("test", "write").document(doc("a", 1), doc("a", 2)).execute();
    assertEquals(2, collection("write").count());
  }

  @Test
  public void updateAppliesTheUpdate() {
    collection("update").insert(doc("a", 1));
    client.update("test", "update").query(doc("a", 1)).update(doc("$set", doc("b", 2))).execute();
    assertEquals(2, collection("update").findOne().get("b"));
  }

  @Test
  public void removeDeletesTheMatchingDocuments() {
    collection("remove").insert(doc("a", 1), doc("a", 2));
    assertEquals(1, client.remover("test", "remove").query(doc("a", 1)).execute().getN());
    assertEquals(2, collection("remove").findOne().get("a"));
  }

  @Test
  public void requiredValuesLeftOutAreRefused() {
    assertThrows(IllegalArgumentException.class, () -> client.read("test", "none").execute());
    assertThrows(IllegalArgumentException.class, () -> client.write("test", "none").execute());
    assertThrows(IllegalArgumentException.class, () -> client.update("test", "none").query(doc("a", 1)).execute());
    assertThrows(IllegalArgumentException.class, () -> client.remover("test", "none").execute());
    assertEquals(0, collection("none").count());
  }
}

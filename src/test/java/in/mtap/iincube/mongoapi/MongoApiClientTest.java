/*
 * Tests each builder against an in-memory mongo-java-server that is started once for the whole
 * class. A raw DB handle and the client both point to the same database "t". Each test seeds data
 * or checks results through the raw handle while it uses the client. Every test uses its own
 * collection name, so the data shared on the server does not affect other tests.
 */
package in.mtap.iincube.mongoapi;

import com.mongodb.BasicDBObject;
import com.mongodb.DB;
import com.mongodb.MongoClient;
import com.mongodb.ServerAddress;
import com.mongodb.gridfs.GridFSDBFile;
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.*;

public class MongoApiClientTest {
  private static final MongoServer server = new MongoServer(new MemoryBackend());
  private static DB db;
  private static MongoApiClient client;

  @BeforeClass
  public static void start() {
    // Port 0 lets the system choose a free port, and getLocalAddress on the next line reports the
    // port it chose.
    server.bind("127.0.0.1", 0);
    MongoClient mongo = new MongoClient(new ServerAddress(server.getLocalAddress()));
    db = mongo.getDB("t");
    client = new MongoApiClient(mongo);
  }

  @AfterClass
  public static void stop() {
    server.shutdownNow();
  }

  private static BasicDBObject doc(String key, Object value) {
    return new BasicDBObject(key, value);
  }

  @Test
  public void readReturnsTheMatchingDocumentsPlainOrEncoded() {
    db.getCollection("read").insert(doc("a", 1), doc("a", 2));
    // The query a=2 matches one of the two seeded documents. next returns it, and get("a") gives
    // the Integer 2.
    assertEquals(2, client.read("t", "read").query(doc("a", 2)).execute().next().get("a"));
    assertEquals(1, (int) client.read("t", "read").query(doc("a", 2)).encoder(cursor -> cursor.count()));
  }

  @Test
  public void writeInsertsTheDocuments() {
    client.write("t", "write").document(doc("a", 1), doc("a", 2)).execute();
    assertEquals(2, db.getCollection("write").count());
  }

  @Test
  public void updateAppliesTheUpdate() {
    db.getCollection("update").insert(doc("a", 1));
    client.update("t", "update").query(doc("a", 1)).update(doc("$set", doc("b", 2))).execute();
    // After $set, the only document keeps a=1 and gains b=2. That makes findOne return the
    // document that was changed.
    assertEquals(2, db.getCollection("update").findOne().get("b"));
  }

  @Test
  public void removeDeletesTheMatchingDocuments() {
    db.getCollection("remove").insert(doc("a", 1), doc("a", 2));
    client.remover("t", "remove").query(doc("a", 1)).execute();
    // Removing a=1 leaves only the a=2 document, so findOne has exactly one document to return.
    assertEquals(2, db.getCollection("remove").findOne().get("a"));
  }

  @Test
  public void requiredValuesLeftOutAreRefused() {
    // These builders are missing a query, the documents, and a stream. The test expects each
    // execute to throw IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> client.read("t", "none").execute());
    assertThrows(IllegalArgumentException.class, () -> client.write("t", "none").execute());
    assertThrows(IllegalArgumentException.class, () -> client.gridFsWrite("t", "fs").filename("none").execute());
    // The count of 0 shows that the write that was refused inserted nothing.
    assertEquals(0, db.getCollection("none").count());
  }

  @Test
  public void gridFsWriteReadAndUpdate() throws Exception {
    // Writes one byte, 7, under the name "f". The next lines read back both the type and the byte.
    client.gridFsWrite("t", "fs").filename("f").contentType("text/plain").filestream(new ByteArrayInputStream(new byte[] {7})).execute();
    GridFSDBFile file = client.gridFsRead("t", "fs").filename("f").execute();
    assertEquals("text/plain", file.getContentType());
    assertArrayEquals(new byte[] {7}, file.getInputStream().readAllBytes());
    assertTrue(client.gridFsUpdate("t", "fs").filename("f").contentType("text/html").execute());
    assertEquals("text/html", client.gridFsRead("t", "fs").filename("f").execute().getContentType());
    // An update of a name that does not exist returns false, even though no contentType was set on
    // the builder.
    assertFalse(client.gridFsUpdate("t", "fs").filename("none").execute());
  }
}

package in.mtap.iincube.mongoapi;

/**
 * To provide the interface for getting an object for non-static access
 */
interface MongoObjectFactory<T> {

  /**
   * 
   * @return an object of type T
   */
  public T get();
}

/*
 * Groups one domain directory's configuration (its config subdirectory) and its news (its news
 * subdirectory) and forwards queries to them.
 */
package com.sap.ip.buildTools.net;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ConfigDomain {

  private File root;
  private Config config;
  private News news;
  
  public ConfigDomain(File root) {
    this.root=root;
    this.config=new Config(new File(root, "config"));
    this.news=new News(new File(root, "news"));
  }

  public Map getConfig(String user, String host, String region) {
    return config.getConfig(user, host, region);
  }

  public List getNews(long start) {
    return news.getNews(start);
  }
  
}

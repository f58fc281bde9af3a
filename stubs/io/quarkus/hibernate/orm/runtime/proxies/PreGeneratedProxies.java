/*
 * Stand-in for the class of the same name in quarkus-hibernate-orm: the table of pre-generated
 * Hibernate proxy classes, keyed by entity class name.
 */
package io.quarkus.hibernate.orm.runtime.proxies;

import java.util.Map;

public class PreGeneratedProxies {

    private Map<String, PreGeneratedProxies$ProxyClassDetailsHolder> proxies;

    public Map<String, PreGeneratedProxies$ProxyClassDetailsHolder> getProxies() {
        return proxies;
    }

    public void setProxies(Map<String, PreGeneratedProxies$ProxyClassDetailsHolder> proxies) {
        this.proxies = proxies;
    }
}

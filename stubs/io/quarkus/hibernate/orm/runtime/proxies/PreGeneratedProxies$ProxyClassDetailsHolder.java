/*
 * Stand-in for the nested class PreGeneratedProxies.ProxyClassDetailsHolder of quarkus-hibernate-orm,
 * written as a top-level class under its binary name: the proxy class of one entity.
 */
package io.quarkus.hibernate.orm.runtime.proxies;

import java.util.Set;

public class PreGeneratedProxies$ProxyClassDetailsHolder {

    private String className;
    private Set<String> proxyInterfaces;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setProxyInterfaces(Set<String> proxyInterfaces) {
        this.proxyInterfaces = proxyInterfaces;
    }
}

/*
 * Stand-in for the class of the same name in quarkus-hibernate-orm-panache, with the members that
 * the entities and their proxies use. Each operation works on the session of the current JTA
 * transaction, from the started persistence unit that maps the entity.
 */
package io.quarkus.hibernate.orm.panache;

import javax.persistence.MappedSuperclass;

import org.hibernate.Session;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;

@MappedSuperclass
public abstract class PanacheEntityBase {

    public void persist() {
        session().persist(this);
    }

    public void persistAndFlush() {
        Session session = session();
        session.persist(this);
        session.flush();
    }

    public void delete() {
        session().delete(this);
    }

    public boolean isPersistent() {
        return session().contains(this);
    }

    private Session session() {
        return HibernateOrmRecorder.unitOf(this).getCurrentSession();
    }
}

/*
 * Plain value holder for one level's data: a level label, a level-up string and five int values,
 * set by the constructor and changeable through setters. It has no JSON mapping, so it is built in
 * code.
 */
package com.zalsalix.cokelive.entity;

public class StaticLevelEntity {
    private int thumb;
    private int vipThumb;
    private int head ;
    private String level;
    private String  levelUp;
    private int come ;
    private int qipao;

    /**
     * Argument order differs from field order: level, thumb, vipThumb, head, come, levelUp, qipao.
     * Passing two ints in swapped positions still compiles, so callers must match this order.
     */
    public StaticLevelEntity(String level,int thumb,int vipThumb, int head, int come,String levelUp,int qipao) {
        this.level=level;
        this.thumb=thumb;
        this.head=head;
        this.come=come;
        this.qipao=qipao;
        this.levelUp=levelUp;
        this.vipThumb=vipThumb;
    }

    public int getCome() {
        return come;
    }

    public int getHead() {
        return head;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelUp() {
        return levelUp;
    }

    public int getQipao() {
        return qipao;
    }

    public int getThumb() {
        return thumb;
    }

    public int getVipThumb() {
        return vipThumb;
    }

    public void setCome(int come) {
        this.come = come;
    }

    public void setHead(int head) {
        this.head = head;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelUp(String levelUp) {
        this.levelUp = levelUp;
    }

    public void setQipao(int qipao) {
        this.qipao = qipao;
    }

    public void setThumb(int thumb) {
        this.thumb = thumb;
    }

    public void setVipThumb(int vipThumb) {
        this.vipThumb = vipThumb;
    }
}
